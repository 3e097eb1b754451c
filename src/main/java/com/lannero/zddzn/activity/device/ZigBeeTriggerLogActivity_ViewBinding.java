/*
 * Finds the activity's three view fields in its layout and sets them to null on unbind.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class ZigBeeTriggerLogActivity_ViewBinding implements Unbinder {
  private ZigBeeTriggerLogActivity target;

  public ZigBeeTriggerLogActivity_ViewBinding(ZigBeeTriggerLogActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZigBeeTriggerLogActivity_ViewBinding(ZigBeeTriggerLogActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'mListView'", ExpandableStickyListHeadersListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_message_empty, "field 'mLayEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZigBeeTriggerLogActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mRefreshLayout = null;
    target.mLayEmpty = null;
  }
}
