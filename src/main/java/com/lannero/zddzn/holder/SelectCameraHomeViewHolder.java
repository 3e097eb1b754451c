/*
 * Binds the mTvSn text, a spinner and a content layout. It then makes the content layout at least
 * as wide as the screen in pixels.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class SelectCameraHomeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_sn)
    public TextView mTvSn;

    @BindView(R.id.spinner)
    public Spinner mSpinner;

    @BindView(R.id.lay_content)
    public LinearLayout mLayContent;

    public SelectCameraHomeViewHolder(View source) {
        super(source);
        ButterKnife.bind(this, source);

        // widthPixels is the full display width in pixels, not the width of the parent.
        int mWidth = source.getResources().getDisplayMetrics().widthPixels;
        mLayContent.setMinimumWidth(mWidth);
    }
}
