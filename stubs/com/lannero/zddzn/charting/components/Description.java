// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.components;

/** The text a chart may show in a corner. */
public class Description extends ComponentBase {
    /**
     * The library starts with the text "Description Label" instead.
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
