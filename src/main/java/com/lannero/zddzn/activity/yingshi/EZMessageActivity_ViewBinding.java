/*
 * Binds the nine view fields of EZMessageActivity by resource id and clears them again when
 * unbound. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which searches
 * under the source view and checks the result against the expected class. The activity must have
 * its content view set before binding, and unbind may be called only once.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;

public class EZMessageActivity_ViewBinding implements Unbinder {
  private EZMessageActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated or every lookup below fails.
   */
  public EZMessageActivity_ViewBinding(EZMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EZMessageActivity_ViewBinding(EZMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or has another
    // type, so binding fails before the activity uses a missing view.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.sticky_header, "field 'mListView'", ExpandableStickyListHeadersListView.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_message_empty, "field 'mLayEmpty'", LinearLayout.class);
    target.mLayBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'mLayBottom'", LinearLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvSwitchSelect = Utils.findRequiredViewAsType(source, R.id.tv_switch_select, "field 'mTvSwitchSelect'", TextView.class);
    target.mTvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'mTvRead'", TextView.class);
  }

  @Override
  public void unbind() {
    EZMessageActivity target = this.target;
    // Guards against a second unbind: target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears this binder's reference before the fields, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mTvDate = null;
    target.mTvEdit = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mLayEmpty = null;
    target.mLayBottom = null;
    target.mTvDelete = null;
    target.mTvSwitchSelect = null;
    target.mTvRead = null;
  }
}
