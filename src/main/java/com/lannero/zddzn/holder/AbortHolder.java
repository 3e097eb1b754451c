/*
 * A list row holder that binds its four views and stretches its divider image to at least the full
 * screen width.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class AbortHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_title)
  public TextView mTvTitle;
  @BindView(R.id.tv_value)
  public TextView mTvValue;
  @BindView(R.id.img_line)
  ImageView mImgLine;
  @BindView(R.id.img_action)
  public ImageView mImgAction;

  public AbortHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // ButterKnife.bind must come first, or mImgLine is still null here. widthPixels is the whole
    // display width, not the parent's width.
    mImgLine.setMinimumWidth(itemView.getResources().getDisplayMetrics().widthPixels);
  }
}
