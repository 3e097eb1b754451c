/*
 * Builds a one-field text dialog but does not show it, so the caller must call show. The positive
 * button passes the trimmed text to the listener. Cancel does nothing but close.
 */
package com.lannero.zddzn.core;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

import android.app.AlertDialog;

/** Asks for a camera's verify code, with which its encrypted pictures are read. */
public class VerifyCodeInput {

    /** Told when a picture could not be read for want of the right code. */
    public interface VerifyCodeErrorListener {
        void verifyCodeError();
    }

    /** Told the code that was typed. */
    public interface VerifyCodeInputListener {
        void onInputVerifyCode(String verifyCode);
    }

    /**
     * Returns a fresh dialog on each call, each with its own input field, so a code typed once is
     * not kept for the next dialog.
     */
    public static AlertDialog VerifyCodeInputDialog(Context context, final VerifyCodeInputListener listener) {
        final EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setHint("请输入设备验证码");
        return new AlertDialog.Builder(context)
                .setTitle("设备验证码")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Trimmed, so spaces around a pasted code do not reach the listener.
                    String code = input.getText().toString().trim();
                    // Blank input or no listener: the dialog still closes, but nothing is told.
                    if (listener != null && !code.isEmpty()) {
                        listener.onInputVerifyCode(code);
                    }
                })
                .create();
    }
}
