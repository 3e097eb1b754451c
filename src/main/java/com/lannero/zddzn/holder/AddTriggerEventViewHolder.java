/*
 * A list row holder that binds its event layout, icon, name and arrow image. It then forces the
 * event layout to be at least as wide as the display in pixels.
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

public class AddTriggerEventViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.lay_event)
  public ConstraintLayout mLayEvent;
  @BindView(R.id.img_device)
  public ImageView mImgDevice;
  @BindView(R.id.tv_device_name)
  public TextView mTvDeviceName;
  @BindView(R.id.img_more)
  public ImageView mImgMore;

  public AddTriggerEventViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    // The minimum width is the screen width, not the parent's. In a narrower parent the row can
    // therefore be wider than its container.
    mLayEvent.setMinWidth(itemView.getResources().getDisplayMetrics().widthPixels);
  }
}
