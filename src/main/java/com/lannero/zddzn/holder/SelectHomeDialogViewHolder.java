/*
 * Holds the home-name text of a dialog list row and stretches it to at least the screen width. The
 * width is read from the display metrics once per holder.
 */
package com.lannero.zddzn.holder;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class SelectHomeDialogViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_home_name)
    public TextView mTvHomeName;

    public SelectHomeDialogViewHolder(View source) {
        super(source);
        ButterKnife.bind(this, source);

        DisplayMetrics dm = source.getResources().getDisplayMetrics();
        int mWidth = dm.widthPixels;

        mTvHomeName.setMinWidth(mWidth);
    }
}
