/*
 * Shows a dialog with a title, a tip, a seconds label and a circular progress view, and counts
 * down a set duration once per second while it is open. Calling show() first displays the dialog,
 * which builds the views in onCreate, and then startSchedule() fills in the texts and starts a
 * fresh CountDownTimer. Each tick updates the label and the circle and passes the remaining time
 * to the callback. When time runs out, the callback gets the dialog type and the dialog dismisses
 * itself; dismiss() also cancels any running timer.
 */
package com.lannero.zddzn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import com.lannero.zddzn.R;

public class CustomTimingProgressDialog extends Dialog {

    /**
     * A tag the caller sets with setDialogType and gets back unchanged in onTimeFinish, so one
     * callback can tell several dialogs apart.
     */
    private int mDialogType;

    //default 60s
    private int mTotalDuration = 60 * 1000;

    private TextView mTvTime;
    private TextView mTvTitle;
    private TextView mTvTip;
    private CustomTimingCircle mTimCircle;

    private String mTip;

    private String mTitle;

    private MyTimeCountDown mTimeCountDown;

    private CustomTimingProgressDialogCallBack mCallBack;


    /**
     * onTick gets the remaining milliseconds on each tick; onTimeFinish runs once when the
     * countdown ends, just before the dialog dismisses itself, and never when the dialog is
     * dismissed early.
     */
    public interface CustomTimingProgressDialogCallBack {
        public void onTimeFinish(int dialogType);

        public void onTick(long millisUntilFinished);
    }

    public void setCallBack(CustomTimingProgressDialogCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * The value is in milliseconds and is read only when startSchedule builds a timer, so a change
     * while one is running takes effect on the next show. Values under 1000 display as 0s.
     */
    public void setTotalDuration(int totalDuration) {
        mTotalDuration = totalDuration;
    }

    public CustomTimingProgressDialog(Context context, String title) {
        super(context, R.style.AlertDialogStyle);
        this.mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_timing_progress_dialog);
        setCanceledOnTouchOutside(false);
        mTvTime = (TextView) findViewById(R.id.dialog_tv_test);
        mTimCircle = (CustomTimingCircle) findViewById(R.id.dialog_tv_cc);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTip = (TextView) findViewById(R.id.tv_tip);

        // An empty title or tip keeps the layout's own text here, while startSchedule later clears
        // it to "".
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mTip)) {
            mTvTip.setText(mTip);
        }
    }


    @Override
    public void show() {
        // super.show() runs onCreate on the first show, so the views exist before startSchedule
        // uses them. Any exception is only printed, and the countdown may then not start.
        try {
            super.show();
            startSchedule();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * start countDown
     */
    public void startSchedule() {
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        } else {
            mTvTitle.setText("");
        }
        if (!TextUtils.isEmpty(mTip)) {
            mTvTip.setText(mTip);
        } else {
            mTvTip.setText("");
        }
        // The circle is reset to 0 of 100 here, then jumps close to 100 at the first tick, because
        // progress tracks the share of time remaining.
        mTimCircle.setMax(100);
        mTimCircle.setProgress(0);

        mTvTime.setText(String.format("%ds", mTotalDuration / 1000));

        // Cancelling the earlier timer keeps two countdowns from updating the same views when
        // show() or startSchedule() is called again.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
        }

        mTimeCountDown = new MyTimeCountDown(mTotalDuration, 1000);
        mTimeCountDown.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
        }
    }

    /**
     * get description tip message
     *
     * @return tip
     */
    public String getTip() {
        return mTip;
    }

    /**
     * set description tip message
     *
     * @param tip
     */
    public void setTip(String tip) {
        mTip = tip;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getTitle() {
        return this.mTitle;
    }

    private class MyTimeCountDown extends CountDownTimer {

        public MyTimeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // Example: with 60000 ms in total and 30000 ms left, the label reads 30s and the
            // progress is 100*30000/60000 = 50. 100*l is computed as a long, so it can't overflow
            // int before the division.
            if (l >= 0) {
                mTvTime.setText(l / 1000 + "s");
                mTimCircle.setProgress((int) (100 * l / mTotalDuration));

                if (mCallBack != null) {
                    mCallBack.onTick(l);
                }
            }
        }
            @Override
        public void onFinish() {
            // The label is set back to the full duration and the circle to full, and the callback
            // runs before dismiss() cancels and clears the timer.
            mTvTime.setText(mTotalDuration / 1000 + "s");
            mTimCircle.setProgress(100);
            if (mCallBack != null) {
                mCallBack.onTimeFinish(mDialogType);
            }
            dismiss();
        }
    }

    public void setDialogType(int type) {
        mDialogType = type;
    }

    public int getDialogType() {
        return mDialogType;
    }
}
