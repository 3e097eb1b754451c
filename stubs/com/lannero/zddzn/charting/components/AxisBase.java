// Stand-in for the chart library (com.lannero.zddzn.charting), not served by the registry.
package com.lannero.zddzn.charting.components;

import android.graphics.Color;

import com.lannero.zddzn.charting.formatter.ValueFormatter;

/** An axis: its range, its labels and lines. A range not set follows the data. */
public class AxisBase extends ComponentBase {
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int axisLineColor = Color.GRAY;
    private Float axisMinimum;
    private Float axisMaximum;
    private int labelCount = 6;
    /**
     * The force flag is ignored: labels always spread evenly from the minimum to the maximum,
     * whereas the library, when not forced, picks rounded steps.
     */
    private boolean forceLabels;
    private float granularity;
    private ValueFormatter valueFormatter;

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The axis minimum, or the data's when none was set. */
    public float getAxisMinimum(float dataMin) {
        return axisMinimum != null ? axisMinimum : dataMin;
    }

    /** The axis maximum, or the data's when none was set. */
    public float getAxisMaximum(float dataMax) {
        return axisMaximum != null ? axisMaximum : dataMax;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of a value on this axis. */
    public String getFormattedLabel(float value) {
        if (granularity > 0) {
            // The library takes granularity as the least step between labels; here each label
            // value is instead rounded to a multiple of it.
            value = Math.round(value / granularity) * granularity;
        }
        if (valueFormatter != null) {
            return valueFormatter.getAxisLabel(value, this);
        }
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
