/*
 * A list row holder that binds a layout, a name and a choice image. It then sets the row layout's
 * minimum width to the full display width in pixels.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class AddTriggerEventConfigViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.lay_item)
  public ConstraintLayout mLayItem;
  @BindView(R.id.tv_name)
  public TextView mTvName;
  @BindView(R.id.img_choose)
  public ImageView mImgChoose;

  public AddTriggerEventConfigViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // This relies on ButterKnife.bind having set mLayItem just before. Using setMinWidth on the
    // ConstraintLayout only raises the lower bound, so wider content can still grow the row.
    mLayItem.setMinWidth(itemView.getResources().getDisplayMetrics().widthPixels);
  }
}
