/*
 * Binds HomeSettingActivity's version, cache and server TextViews and the lay_abort LinearLayout
 * to their layout views when constructed, and nulls them on unbind. The activity reads these
 * fields in initData and onClick, so they must be bound before either runs.
 */
package com.lannero.zddzn.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class HomeSettingActivity_ViewBinding implements Unbinder {
  private HomeSettingActivity target;

  public HomeSettingActivity_ViewBinding(HomeSettingActivity target) {
    // Looks the views up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeSettingActivity_ViewBinding(HomeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and names
    // the field in the message.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'mTvVersionName'", TextView.class);
    target.mTvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvClearCache'", TextView.class);
    target.mTvServer = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'mTvServer'", TextView.class);
    target.mLayAbort = Utils.findRequiredViewAsType(source, R.id.lay_abort, "field 'mLayAbort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeSettingActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvClearCache = null;
    target.mTvServer = null;
    target.mLayAbort = null;
  }
}
