/*
 * Looks up the et_phone, et_verification, tv_verification_code and img_logo views in a source view
 * and stores them in ForgetActivity's etPhone, etVerification, tvVerificationCode and mImgLogo
 * fields. The lookup fails if any view is missing or has the wrong type. The one-argument
 * constructor uses the window's decor view, and unbind nulls all four fields and drops the target.
 */
package com.lannero.zddzn.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    public ForgetActivity_ViewBinding(ForgetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
        target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        target.mImgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'mImgLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etVerification = null;
        target.tvVerificationCode = null;
        target.mImgLogo = null;
    }
}
