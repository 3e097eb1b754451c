/*
 * Binds the three views of a RouteSceneViewHolder from the row view into its fields, and unbind
 * sets them back to null so the holder no longer refers to them.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class RouteSceneViewHolder_ViewBinding implements Unbinder {
  private RouteSceneViewHolder target;

  public RouteSceneViewHolder_ViewBinding(RouteSceneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the id is missing or the
    // view is of another class.
    target.mLayItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'mLayItem'", LinearLayout.class);
    target.mTvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'mTvSceneName'", TextView.class);
    target.mTvSceneDetail = Utils.findRequiredViewAsType(source, R.id.tv_scene_detail, "field 'mTvSceneDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    RouteSceneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayItem = null;
    target.mTvSceneName = null;
    target.mTvSceneDetail = null;
  }
}
