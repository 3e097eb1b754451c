/*
 * Binds EZMessageImageActivity's bottom bar, three header text views, video button and alarm image
 * by resource id through ButterKnife's Utils.findRequiredViewAsType, and nulls them on unbind. The
 * single-argument constructor searches the activity's decor view, so the layout must be set first.
 * A missing or wrongly typed view makes construction throw, naming the field; a second unbind
 * throws.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class EZMessageImageActivity_ViewBinding implements Unbinder {
  private EZMessageImageActivity target;

  public EZMessageImageActivity_ViewBinding(EZMessageImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EZMessageImageActivity_ViewBinding(EZMessageImageActivity target, View source) {
    this.target = target;

    // The bottom bar is typed only as ViewGroup, so any layout class in the XML satisfies the
    // check.
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", ViewGroup.class);
    target.mMessageTypeView = Utils.findRequiredViewAsType(source, R.id.message_type, "field 'mMessageTypeView'", TextView.class);
    target.mMessageTimeView = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'mMessageTimeView'", TextView.class);
    target.mMessageFromView = Utils.findRequiredViewAsType(source, R.id.message_from, "field 'mMessageFromView'", TextView.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'mVideoButton'", Button.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.alarm_image, "field 'mAlarmImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    EZMessageImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first makes any later unbind fail at the check above.
    this.target = null;

    target.mBottomBar = null;
    target.mMessageTypeView = null;
    target.mMessageTimeView = null;
    target.mMessageFromView = null;
    target.mVideoButton = null;
    target.mAlarmImageView = null;
  }
}
