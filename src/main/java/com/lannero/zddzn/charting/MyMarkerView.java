package com.lannero.zddzn.charting;

import android.content.Context;
import android.widget.TextView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.charting.components.MarkerView;
import com.lannero.zddzn.charting.data.Entry;
import com.lannero.zddzn.charting.highlight.Highlight;
import com.lannero.zddzn.charting.utils.MPPointF;

/**
 * Marker of the temperature and humidity charts: the touched point's value as the left axis
 * labels it, followed by the unit (for example "25℃").
 */
public class MyMarkerView extends MarkerView {
    private final TextView mTvContent;
    private final String mSuffix;

    public MyMarkerView(Context context, String suffix, int layoutResource) {
        super(context, layoutResource);
        mSuffix = suffix;
        mTvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Formats through the left axis so the marker matches that axis's labels. When the view is
        // not attached to a chart it falls back to the raw float, e.g. 25.0.
        String value = getChartView() == null ? String.valueOf(e.getY())
                : getChartView().getAxisLeft().getFormattedLabel(e.getY());
        mTvContent.setText(value + mSuffix);
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centers the marker over the point and lifts it by its full height: a 120 by 60 view gets
        // offset (-60, -60).
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
