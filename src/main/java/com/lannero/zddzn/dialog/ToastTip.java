/*
 * Shows messages as short Toasts through the inherited context, keeping only the latest Toast so
 * each new message cancels the previous one instead of queueing behind it.
 */
package com.lannero.zddzn.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lannero.zddzn.interfaces.MessageTipView;

public class ToastTip extends MessageTipView {

    private Toast mToast;

    public ToastTip(Context context) {
        super(context);
    }

    @Override
    public void showTip(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Without this cancel, quick calls would stack toasts that play one after another.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT);
        mToast.show();
    }

    @Override
    public void showTip(int resText) {
        // Cancels the old toast and makes a new one, like the String overload.
        if (mToast == null) {
            mToast = Toast.makeText(mContext, resText, Toast.LENGTH_SHORT);
        } else {
            mToast.cancel();
            mToast = Toast.makeText(mContext, resText, Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    @Override
    public void hideTip() {
        // This cancels only the most recent Toast, the one each showTip call stores.
        if (mToast != null) {
            mToast.cancel();
        }
    }


}
