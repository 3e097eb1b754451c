/*
 * Finds the gateway settings screen's sixteen views by id under a root view and assigns each one
 * to the matching field of the activity; unbind sets the same sixteen fields back to null. Each
 * lookup goes through findRequiredViewAsType, which fails with an exception when the id is absent
 * or the view has another type, so the layout must contain every id listed. The instance keeps the
 * activity in target until unbind, which works only once.
 */
package com.lannero.zddzn.activity.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ZigBeeGatewaySettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind uses it as a guard against running twice.
   */
  private ZigBeeGatewaySettingActivity target;

  public ZigBeeGatewaySettingActivity_ViewBinding(ZigBeeGatewaySettingActivity target) {
    // Defaults the search root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZigBeeGatewaySettingActivity_ViewBinding(ZigBeeGatewaySettingActivity target,
      View source) {
    this.target = target;

    target.mTvGatewayName = Utils.findRequiredViewAsType(source, R.id.tv_gateway_name, "field 'mTvGatewayName'", TextView.class);
    target.mTvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'mTvRoomName'", TextView.class);
    target.mTvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'mTvMac'", TextView.class);
    // Three radio buttons, one field per protection mode.
    target.mRbHomeProtect = Utils.findRequiredViewAsType(source, R.id.rb_home_protect, "field 'mRbHomeProtect'", RadioButton.class);
    target.mRbHomeOutProtect = Utils.findRequiredViewAsType(source, R.id.rb_home_out_protect, "field 'mRbHomeOutProtect'", RadioButton.class);
    target.mRbHomeDismissProtect = Utils.findRequiredViewAsType(source, R.id.rb_home_dismiss_protect, "field 'mRbHomeDismissProtect'", RadioButton.class);
    target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
    target.mTvAlarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm, "field 'mTvAlarm'", TextView.class);
    target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // The wifi, light duration and light rows each bind a LinearLayout container alongside a
    // separate TextView for the row's value.
    target.mLayWifi = Utils.findRequiredViewAsType(source, R.id.rl_wifi, "field 'mLayWifi'", LinearLayout.class);
    target.mLayLightDuration = Utils.findRequiredViewAsType(source, R.id.rl_light_duration, "field 'mLayLightDuration'", LinearLayout.class);
    target.mTvLightDuration = Utils.findRequiredViewAsType(source, R.id.tv_light_duration, "field 'mTvLightDuration'", TextView.class);
    target.mLayLight = Utils.findRequiredViewAsType(source, R.id.rl_light, "field 'mLayLight'", LinearLayout.class);
    target.mTvLight = Utils.findRequiredViewAsType(source, R.id.tv_light, "field 'mTvLight'", TextView.class);
    target.mTvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'mTvWifi'", TextView.class);
  }

  @Override
  public void unbind() {
    ZigBeeGatewaySettingActivity target = this.target;
    // Throws on a second call because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity holds no view references after unbind.
    target.mTvGatewayName = null;
    target.mTvRoomName = null;
    target.mTvMac = null;
    target.mRbHomeProtect = null;
    target.mRbHomeOutProtect = null;
    target.mRbHomeDismissProtect = null;
    target.mTvLanguage = null;
    target.mTvAlarm = null;
    target.mTvVolume = null;
    target.mTvVersion = null;
    target.mLayWifi = null;
    target.mLayLightDuration = null;
    target.mTvLightDuration = null;
    target.mLayLight = null;
    target.mTvLight = null;
    target.mTvWifi = null;
  }
}
