// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.data;

/** A reading plotted at its hour. */
public class TempEntry extends Entry {
    public TempEntry(float hour, float value) {
        super(hour, value);
    }
}
