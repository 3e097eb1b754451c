// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.components;

import android.graphics.Color;

/** A part of a chart that can be switched off and has a text colour and size. */
public class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = Color.BLACK;
    protected float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }

    /** The text size in dp. */
    public void setTextSize(float textSize) {
        // The library clamps this to 6–24 dp; the stub keeps any value.
        this.textSize = textSize;
    }

    public float getTextSize() {
        return textSize;
    }
}
