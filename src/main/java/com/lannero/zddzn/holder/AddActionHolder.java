/*
 * A list row holder for choosing actions. It binds its views, marks its nested list as having a
 * fixed size, and sizes the whole row to the screen width minus 20dp.
 */
package com.lannero.zddzn.holder;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class AddActionHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.tv_device_name)
  public TextView mTvDeviceName;
  @BindView(R.id.img_choose)
  public ImageView mImgChoose;
  @BindView(R.id.recyclerView)
  public RecyclerView mRecyclerView;
  @BindView(R.id.lay_choose)
  public LinearLayout mLayChoose;
  @BindView(R.id.tv_trigger_order)
  public TextView mTvTriggerOrder;

  public AddActionHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mRecyclerView.setHasFixedSize(true);
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
    // An item view inflated without a parent has no layout params, so wrap-content params are
    // made. Only the width is replaced below, and the height stays wrap-content.
    if (layoutParams == null) {
      layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // The 20dp are converted to pixels for the current density. For example, at density 2.625 on a
    // 1080-pixel-wide screen the margin is 52.5px, and the int cast gives a row width of 1027px.
    float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, itemView.getResources().getDisplayMetrics());
    layoutParams.width = (int) (itemView.getResources().getDisplayMetrics().widthPixels - margin);
    itemView.setLayoutParams(layoutParams);
  }
}
