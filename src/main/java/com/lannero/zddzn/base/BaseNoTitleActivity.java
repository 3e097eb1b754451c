/*
 * Keeps one loading dialog per screen, built on first use: every showLoading overload ends in
 * showLoading(String), which builds the dialog once, then only updates its text and shows it if it
 * is hidden, so repeated calls never stack dialogs. hideLoading and loading check that same
 * dialog, and onDestroy hides it before the activity goes. initRefreshLayout routes
 * pull-to-refresh and load-more gestures to two empty hooks that subclasses override.
 */
package com.lannero.zddzn.base;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Base of every screen: an AppCompat activity with one loading dialog, shown with a message and
 * hidden again. loading() tells whether it is showing, so a screen can refuse a second request
 * while one runs. A screen with a pull-to-refresh layout hands it to initRefreshLayout and hears
 * the pulls in startRefresh and loadMore, as fragments do in BaseFragment.
 */
public class BaseNoTitleActivity extends AppCompatActivity {
    /**
     * Null until the first showLoading, then reused for the screen's whole life.
     */
    private Dialog mLoadingDialog;
    private TextView mTvLoading;

    public void showLoading() {
        showLoading("数据加载中,请稍后.");
    }

    public void showLoading(int messageResId) {
        showLoading(getString(messageResId));
    }

    public void showLoading(String message) {
        // A closing screen gets no dialog, so none is shown on a window that is going away.
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            // 24 dp of padding: at density 2.0 this is 48 px on every side.
            int padding = (int) (24 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            content.addView(new ProgressBar(this));
            mTvLoading = new TextView(this);
            mTvLoading.setGravity(Gravity.CENTER);
            content.addView(mTvLoading);
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(content);
            // Touching outside does not close the dialog; the back key still can, because
            // cancelable keeps its default.
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // A null or empty message becomes "", which leaves just the spinner.
        mTvLoading.setText(TextUtils.isEmpty(message) ? "" : message);
        // Showing only when hidden means a second call just changes the text.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        // Does nothing if the dialog was never built or is already hidden, so callers need not
        // track its state.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** Whether the loading dialog is showing. */
    public boolean loading() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    public void initRefreshLayout(RefreshLayout view) {
        // Each listener ignores the layout it is handed and calls the hook, so a subclass must
        // also end the refresh or load on the layout itself.
        view.setOnRefreshListener(refreshLayout -> startRefresh());
        view.setOnLoadMoreListener(refreshLayout -> loadMore());
    }

    protected void startRefresh() {
    }

    protected void loadMore() {
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left attached to a
        // destroyed window.
        hideLoading();
        super.onDestroy();
    }
}
