/*
 * Shows short messages as a Snackbar anchored to a given view, through the MessageTipView
 * interface. Both showTip overloads post their work to the anchor view, so the Snackbar calls run
 * on that view's UI thread whichever thread calls them. One Snackbar is made on the first message,
 * with a red action button that hides it; later messages only swap its text and show it again if
 * it isn't visible. With no anchor view, nothing is shown.
 */
package com.lannero.zddzn.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.lannero.zddzn.interfaces.MessageTipView;
import com.google.android.material.snackbar.Snackbar;

public class SnackTip extends MessageTipView {

    private Snackbar mSnackbar;
    protected View mLocationView;

    public SnackTip(Context context, View v) {
        super(context);
        mLocationView = v;
    }

    @Override
    public void showTip(final String msg) {
        // Null or empty strings are dropped; the resource-id overload has no such check.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mLocationView != null) {
            mLocationView.post(new Runnable() {
                @Override
                public void run() {
                    // The first message binds the Snackbar to mLocationView; later calls from
                    // either overload reuse that same bar and only replace its text.
                    if (mSnackbar == null) {
                        mSnackbar = Snackbar.make(mLocationView, msg, Snackbar.LENGTH_SHORT);

                        mSnackbar.setActionTextColor(Color.RED);
                        mSnackbar.setAction("知道了", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideTip();
                            }
                        });
                    } else {
                        mSnackbar.setText(msg);
                    }
                    // Showing it only when hidden avoids restarting a bar that is already visible;
                    // a visible one keeps running with the new text.
                    if (!mSnackbar.isShown()) {
                        mSnackbar.show();
                    }
                }
            });
        }
    }

    @Override
    public void showTip(final int resText) {
        if (mLocationView == null) {
            return;
        }
        mLocationView.post(new Runnable() {
            @Override
            public void run() {
                if (mSnackbar == null) {
                    mSnackbar = Snackbar.make(mLocationView, resText, Snackbar.LENGTH_SHORT);

                    mSnackbar.setActionTextColor(Color.RED);
                    mSnackbar.setAction("知道了", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hideTip();
                        }
                    });
                } else {
                    mSnackbar.setText(resText);
                }
                if (!mSnackbar.isShown()) {
                    mSnackbar.show();
                }
            }
        });
    }

    @Override
    public void hideTip() {
        // This does nothing before the first message or when the bar has already gone.
        if (mSnackbar != null && mSnackbar.isShown()) {
            mSnackbar.dismiss();
        }
    }

}
