/*
 * Connects sixteen view fields of GateWayFragment to views inside the given root. These are a
 * CardView, a signal ImageView, six ImageView and TextView pairs (One to Five and Sex), and
 * TextViews for the MAC and version. Each lookup through Utils.findRequiredViewAsType fails if its
 * ID is absent from the layout or the view has a different type, so the layout must contain all
 * sixteen IDs. unbind sets the same sixteen fields back to null so the fragment no longer refers
 * to these views. Calling unbind a second time throws IllegalStateException.
 */
package com.lannero.zddzn.fragment.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class GateWayFragment_ViewBinding implements Unbinder {
  private GateWayFragment target;

  @UiThread
  public GateWayFragment_ViewBinding(GateWayFragment target, View source) {
    this.target = target;

    // The fields are assigned directly, so they must not be private in GateWayFragment.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.lay_content, "field 'mCardView'", CardView.class);
    target.mImgSignal = Utils.findRequiredViewAsType(source, R.id.img_signal, "field 'mImgSignal'", ImageView.class);
    target.mImgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'mImgOne'", ImageView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    target.mImgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'mImgTwo'", ImageView.class);
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    target.mImgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'mImgThree'", ImageView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'mTvThree'", TextView.class);
    target.mImgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'mImgFour'", ImageView.class);
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'mTvFour'", TextView.class);
    target.mImgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'mImgFive'", ImageView.class);
    target.mTvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'mTvFive'", TextView.class);
    target.mImgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'mImgSex'", ImageView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'mTvMac'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GateWayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.mCardView = null;
    target.mImgSignal = null;
    target.mImgOne = null;
    target.mTvOne = null;
    target.mImgTwo = null;
    target.mTvTwo = null;
    target.mImgThree = null;
    target.mTvThree = null;
    target.mImgFour = null;
    target.mTvFour = null;
    target.mImgFive = null;
    target.mTvFive = null;
    target.mImgSex = null;
    target.mTvSex = null;
    target.mTvMac = null;
    target.mTvVersion = null;
  }
}
