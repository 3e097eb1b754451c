/*
 * Butter Knife binding that looks up four views and assigns them to CaptureActivity's bound
 * fields, and sets those fields back to null on unbind.
 */
package com.lannero.zddzn.activity.yingshi;

import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;
import com.lannero.zddzn.view.ViewfinderView;

public final class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has the wrong type; the quoted field
    // name is used in that error.
    target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
    target.mTxtResult = Utils.findRequiredViewAsType(source, R.id.txtResult, "field 'mTxtResult'", TextView.class);
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mCkLight = Utils.findRequiredViewAsType(source, R.id.ckbLight, "field 'mCkLight'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind fails instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewfinderView = null;
    target.mTxtResult = null;
    target.mSurfaceView = null;
    target.mCkLight = null;
  }
}
