/*
 * Fills the four door-bell views of a MicroEyeDoorBellActivity from a view tree and clears them
 * again. Construct it once the activity's content is set, and call unbind only once, since a
 * second call throws.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.lannero.zddzn.R;

/**
 * Binds the views of MicroEyeDoorBellActivity.
 */
public class MicroEyeDoorBellActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; set to null by unbind, which is how a repeat call is
   * caught.
   */
  private MicroEyeDoorBellActivity target;

  @UiThread
  public MicroEyeDoorBellActivity_ViewBinding(MicroEyeDoorBellActivity target) {
    // With no view given, every lookup searches the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroEyeDoorBellActivity_ViewBinding(MicroEyeDoorBellActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is of another class, and names the
    // quoted field in the message.
    target.mLayDoorBell = Utils.findRequiredViewAsType(source, R.id.lay_door_bell, "field 'mLayDoorBell'", LinearLayout.class);
    target.mTvDoorBell = Utils.findRequiredViewAsType(source, R.id.tv_door_bell, "field 'mTvDoorBell'", TextView.class);
    target.mSwitchDoorBell = Utils.findRequiredViewAsType(source, R.id.switch_door_bell, "field 'mSwitchDoorBell'", SwitchCompat.class);
    target.mSwitchDoorLight = Utils.findRequiredViewAsType(source, R.id.switch_door_light, "field 'mSwitchDoorLight'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    MicroEyeDoorBellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails fast instead of nulling the fields
    // again.
    this.target = null;

    target.mLayDoorBell = null;
    target.mTvDoorBell = null;
    target.mSwitchDoorBell = null;
    target.mSwitchDoorLight = null;
  }
}
