/*
 * Connects SecurityFragment's protection-mode radio controls, refresh layout, list and empty-state
 * views to the views in its layout, and clears them on unbind. The constructor must be given the
 * inflated root before the fragment uses these fields, and unbind works only once.
 */
package com.lannero.zddzn.fragment.mian;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannero.zddzn.R;

public class SecurityFragment_ViewBinding implements Unbinder {
  private SecurityFragment target;

  /**
   * Each lookup throws if the id is absent or the view's class does not match, and the message
   * names the field. Renaming an id or changing a view type in the layout therefore fails here at
   * bind time rather than later.
   */
  public SecurityFragment_ViewBinding(SecurityFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.lay_radio_group, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioHomeProtect = Utils.findRequiredViewAsType(source, R.id.rb_home_protect, "field 'mRadioHomeProtect'", RadioButton.class);
    target.mRadioOutProtect = Utils.findRequiredViewAsType(source, R.id.rb_home_out_protect, "field 'mRadioOutProtect'", RadioButton.class);
    target.mRadioDisProtect = Utils.findRequiredViewAsType(source, R.id.rb_home_dismiss_protect, "field 'mRadioDisProtect'", RadioButton.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayEmpty = Utils.findRequiredViewAsType(source, R.id.lay_empty, "field 'mLayEmpty'", LinearLayout.class);
    target.mTvAddDevice = Utils.findRequiredViewAsType(source, R.id.tv_add_device, "field 'mTvAddDevice'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local so the fields can still be cleared after this.target is
    // nulled; a second call finds null and throws.
    SecurityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields in the fragment sees null, so code that runs after the
    // view is destroyed must check them.
    target.mRadioGroup = null;
    target.mRadioHomeProtect = null;
    target.mRadioOutProtect = null;
    target.mRadioDisProtect = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLayEmpty = null;
    target.mTvAddDevice = null;
  }
}
