/*
 * builder must run before any setter, because it creates every view, hidden, and the Dialog. Each
 * setter then fills one view, shows it if it has content, and returns this for chaining before
 * show. A title, message, input or button appears only once set. The two flags are read when a key
 * or click happens, not at build time, so they can be set in any order. getEditContent reads the
 * input's current text.
 */
package com.lannero.zddzn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's notice dialog: a title, a message, an optional input and up to two buttons. builder
 * makes it, at the given width in pixels, or at four fifths of the screen for 0 or less. A button
 * dismisses the dialog after its listener unless setClickDismiss(false).
 */
public class AlertDialogNotice {
    private final Context mContext;
    private Dialog mDialog;
    private TextView mTvTitle;
    private TextView mTvMsg;
    private EditText mEtInput;
    private Button mBtnNegative;
    private Button mBtnPositive;
    /**
     * Read at each button click; by default the dialog closes after the listener.
     */
    private boolean mClickDismiss = true;
    /**
     * Read at each key event; false swallows every key, back included.
     */
    private boolean mAllowKeyDown = true;

    public AlertDialogNotice(Context context) {
        mContext = context;
    }

    /**
     * Calling it again makes a new Dialog and new views, so settings made before are lost.
     */
    public AlertDialogNotice builder(int width) {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        mTvTitle = new TextView(mContext);
        mTvTitle.setTextSize(18);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setGravity(Gravity.CENTER);
        // Hidden until setTitle gives text, so a dialog without a title leaves no blank row.
        mTvTitle.setVisibility(View.GONE);
        root.addView(mTvTitle);
        mTvMsg = new TextView(mContext);
        mTvMsg.setTextSize(15);
        mTvMsg.setTextColor(Color.DKGRAY);
        mTvMsg.setGravity(Gravity.CENTER);
        mTvMsg.setPadding(0, padding / 2, 0, padding / 2);
        mTvMsg.setVisibility(View.GONE);
        root.addView(mTvMsg);
        mEtInput = new EditText(mContext);
        mEtInput.setSingleLine(true);
        mEtInput.setVisibility(View.GONE);
        root.addView(mEtInput);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mBtnNegative = new Button(mContext);
        mBtnNegative.setVisibility(View.GONE);
        mBtnPositive = new Button(mContext);
        mBtnPositive.setVisibility(View.GONE);
        // Width 0 with weight 1 splits the row evenly; a button left GONE takes no space, so a
        // single button spans the whole row.
        buttons.addView(mBtnNegative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mBtnPositive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        // Returning true consumes the key, so with mAllowKeyDown false the back key cannot cancel
        // the dialog, even when it is cancelable.
        mDialog.setOnKeyListener((dialog, keyCode, event) -> !mAllowKeyDown);
        Window window = mDialog.getWindow();
        if (window != null) {
            // For example, with width 0 on a screen 1080 px wide, the dialog is 864 px wide.
            int w = width > 0 ? width : mContext.getResources().getDisplayMetrics().widthPixels * 4 / 5;
            window.setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return this;
    }

    public AlertDialogNotice setTitle(String title) {
        mTvTitle.setText(title);
        // Null or empty hides the title again, so it can be cleared.
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogNotice setTitleColor(int color) {
        mTvTitle.setTextColor(color);
        return this;
    }

    public AlertDialogNotice setMsg(String msg) {
        mTvMsg.setText(msg);
        // Same rule as the title: an empty message takes no space.
        mTvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogNotice setMsgGravity(int gravity) {
        mTvMsg.setGravity(gravity);
        return this;
    }

    /**
     * Only shows or hides the input; its text and hint stay as they were.
     */
    public AlertDialogNotice setShowEditText(boolean show) {
        mEtInput.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public AlertDialogNotice setEditText(String text) {
        mEtInput.setText(text);
        return this;
    }

    public AlertDialogNotice setEditTextHint(String hint) {
        mEtInput.setHint(hint);
        return this;
    }

    /** What was typed into the input. */
    public String getEditContent() {
        return mEtInput.getText().toString();
    }

    /**
     * Acts on the dialog made by builder, so builder must have run.
     */
    public AlertDialogNotice setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialogNotice setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** Whether a button dismisses the dialog after its listener ran. */
    public AlertDialogNotice setClickDismiss(boolean dismiss) {
        mClickDismiss = dismiss;
        return this;
    }

    /** Whether the keys (back, say) reach the dialog. */
    public AlertDialogNotice allowKeyDown(boolean allow) {
        mAllowKeyDown = allow;
        return this;
    }

    public AlertDialogNotice setPositiveButton(String text, View.OnClickListener listener) {
        setButton(mBtnPositive, text, listener);
        return this;
    }

    public AlertDialogNotice setNegativeButton(String text, View.OnClickListener listener) {
        setButton(mBtnNegative, text, listener);
        return this;
    }

    /**
     * Setting a button again replaces its text and listener; it stays visible.
     */
    private void setButton(Button button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // Checked after the listener has run, so the listener can still read getEditContent
            // while the dialog is showing.
            if (mClickDismiss) {
                dismiss();
            }
        });
    }

    public void show() {
        mDialog.show();
    }

    /**
     * Guarded so this does nothing when the listener already closed the dialog.
     */
    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        // Also false before builder has made the dialog.
        return mDialog != null && mDialog.isShowing();
    }
}
