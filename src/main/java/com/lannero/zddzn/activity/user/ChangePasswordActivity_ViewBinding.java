/*
 * Attaches ChangePasswordActivity's view fields to the views under a root and wires the commit
 * button to onViewClicked. unbind reverses both steps.
 */
package com.lannero.zddzn.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * Kept so that unbind can still remove the click listener after the target's btnCommit field
     * has been nulled.
     */
    private View btnCommitView;

    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        target.llOldPassword = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'llOldPassword'", LinearLayout.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etNewPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_new_password_confirm, "field 'etNewPasswordConfirm'", EditText.class);
        View view;
        // The button is looked up once and used for both the field and the listener. The
        // description string names both uses in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        // DebouncingOnClickListener drops a tap that follows another too closely, which keeps a
        // quick double tap from sending two change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // Calling unbind twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llOldPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordConfirm = null;
        target.btnCommit = null;
        target.etOldPassword = null;

        // Detaching the listener stops its anonymous class from keeping the activity reachable
        // through the button.
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
