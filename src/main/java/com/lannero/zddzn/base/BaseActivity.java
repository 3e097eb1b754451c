/*
 * Builds a shared portrait screen frame for activities. onCreate inflates a base layout,
 * optionally fills its title bar slot, inflates the subclass content into the body slot, binds
 * views with ButterKnife, then calls initData and reload. Subclasses steer this through hook
 * methods such as getContentLayoutResId, hasTitleBar, getTitleBarLayoutId, needBindView and
 * needReload. Each instance registers itself in BaseApp's activity list on create and leaves it on
 * destroy. Tips, title bar text and hiding the keyboard on taps outside an EditText are handled
 * here for every subclass.
 */
package com.lannero.zddzn.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lannero.zddzn.R;
import com.lannero.zddzn.interfaces.MessageTipView;
import com.lannero.zddzn.utils.ActivityUtils;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SPHelper;

public abstract class BaseActivity extends BaseNoTitleActivity {

    /**
     * Body container that holds the subclass content layout; it is also the anchor view for snack
     * tips, so it must be set before showTip is called.
     */
    protected FrameLayout mLayBody;
    protected ImageView mImgRight;

    protected TextView mTvTitle;
    protected TextView mTvRight;
    protected TextView mTvLeft;
    /**
     * Set only when needBindView returns true, and released in onDestroy.
     */
    private Unbinder mUnbinder;
    private FrameLayout mLayTitleBar;
    /**
     * Created on the first showTip call and reused afterwards.
     */
    private MessageTipView mTipView;
    private LinearLayout mLayRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_base);
        // Registration order matters: BaseApp.getTopActivity treats the last registered activity
        // as the top one.
        BaseApp.getApp().addActivity(this);
        mLayTitleBar = findViewById(R.id.activity_base_titleBar);
        mLayBody = findViewById(R.id.activity_base_content);

        if (hasTitleBar()) {
            int id = getTitleBarLayoutId();
            LayoutInflater.from(this).inflate(id, mLayTitleBar, true);
            // Only the default title bar layout gets its views looked up. With another layout,
            // mTvTitle, mImgRight, mTvRight and mTvLeft stay null, so the title setters below must
            // not be used.
            if (id == R.layout.titlebar_base) {
                initTiltleBar();
            }
        }

        // Content is inflated after the title bar so that ButterKnife binding and the lookup below
        // see both parts of the hierarchy.
        LayoutInflater.from(this).inflate(getContentLayoutResId(), mLayBody, true);
        if (needBindView()) {
            mUnbinder = ButterKnife.bind(this);
        }
        // Looked up across the title bar and the content. It is null when neither layout has this
        // id, which setRightLayVisibility tolerates.
        mLayRight = findViewById(R.id.lay_img_right);
        initData();
        // With needReload false, reload runs once here. With it true, reload is left to onStart,
        // which also runs right after creation, so either way reload runs once on first show.
        if (!needReload()) {
            reload();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity becomes visible again, for example when returning from
        // another screen.
        if (needReload()) {
            reload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLayBody != null) {
            // Waits 500 ms after stop so that a switch to another activity of this app has time to
            // come to front. Only when ActivityUtils.isRunningForeground then reports false is
            // BaseApp's from-back flag set to true.
            mLayBody.postDelayed(() -> {
                if (!ActivityUtils.isRunningForeground(this)) {
                    BaseApp.getApp().setIsFromBack(true);
                }
            }, 500);
        }
    }

    protected void setRightLayVisibility(int visibility) {
        if (mLayRight != null) {
            mLayRight.setVisibility(visibility);
        }
    }

    protected boolean needVerifyPassword() {
        // Returns true whenever a non-empty value is stored under the "password" key; a missing or
        // empty value means no check.
        String s = SPHelper.getString("password", null);
        return !TextUtils.isEmpty(s);//默认不验证密码
    }

    protected boolean needReload() {
        return false;
    }

    protected int getTitleBarLayoutId() {
        return R.layout.titlebar_base;
    }

    protected boolean hasTitleBar() {
        return true;
    }

    protected void initData() {

    }

    protected void reload() {

    }

    protected boolean needBindView() {
        return true;
    }

    /**
     * 返回内容布局的资源 id
     */
    protected abstract int getContentLayoutResId();

    public void showTip(String message) {
        // Null or empty messages are dropped before logging; the resource id overload below has no
        // such check.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        LogUtil.d(message);
        if (mTipView == null) {
            mTipView = BaseApp.getApp().getSnackTip(this, mLayBody);
        }
        mTipView.showTip(message);
    }

    public void showTip(int messageResId) {
        if (mTipView == null) {
            mTipView = BaseApp.getApp().getSnackTip(this, mLayBody);
        }
        mTipView.showTip(messageResId);
    }

    public void setBodyBackgroundColor(int color) {
        mLayBody.setBackgroundColor(color);
    }


    /**
     * 初始化titlebar 布局
     */
    private void initTiltleBar() {
        mTvTitle = findViewById(R.id.titlebar_title_tv);
        mImgRight = findViewById(R.id.titlebar_right_view);
        mTvRight = findViewById(R.id.titlebar_right_tv);
        mTvLeft = findViewById(R.id.titlebar_left_tv);

    }

    /**
     * 设置title 可见性
     */
    public void setTitleBarVisible(boolean isVisible) {
        // Uses GONE rather than INVISIBLE, so the title bar stops taking layout space.
        mLayTitleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void onLeftClickListener(View v) {
        // Finishes the activity and ignores the clicked view. Subclasses may override both this
        // and the empty right-side handler below.
        finish();
    }

    public void onRightClickListener(View v) {

    }


    protected void setTittleText(String text) {
        mTvTitle.setText(text);
    }

    protected void setTittleText(int textRes) {
        mTvTitle.setText(textRes);
    }

    protected void setRightText(String text) {
        // Text and image on the right are exclusive here: showing the text hides the image, and
        // setRightImg does the reverse.
        mTvRight.setText(text);
        mTvRight.setVisibility(View.VISIBLE);
        mImgRight.setVisibility(View.GONE);
    }

    public boolean isHomeAdmin() {
        return DeviceLogicUtils.isHomeAdmin();
    }

    protected void setRightTextPaint(int flag) {
        // Paint.setFlags replaces all paint flags rather than adding one, so callers must pass the
        // full set they want, anti-alias included.
        mTvRight.getPaint().setFlags(flag);
    }

    protected void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    protected void setRightImg(int imgRes) {
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(imgRes);
        mTvRight.setVisibility(View.GONE);
    }

    protected void setRightTextAndImg(int imgRes, String text) {
        mImgRight.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(imgRes);
        // Both right views are shown; a null or empty text keeps whatever the text view already
        // held.
        if (!TextUtils.isEmpty(text))
            mTvRight.setText(text);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // Acts only on the initial touch-down, when an EditText holds focus and the touch
            // lands outside it. The event is still passed on below, so the touched view receives
            // it.
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Compares the touch against the focused EditText's rectangle in window coordinates. The
     * bounds are strict, so a touch exactly on an edge counts as outside. Example: a field at left
     * 100, top 200, 300 wide and 50 high spans x 100 to 400 and y 200 to 250. A touch at (150,
     * 220) keeps the keyboard, while (150, 300) hides it.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        boolean isHide = false;
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);

            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (!(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom)) {
                // 保留点击EditText的事件
                isHide = true;
            }
        }
        return isHide;
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token means the view is not attached to a window, so there is nothing to hide.
        // HIDE_NOT_ALWAYS leaves a keyboard the user opened explicitly on screen.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public FrameLayout getTitleBar() {
        return mLayTitleBar;
    }

    @Override
    protected void onDestroy() {
        // Leaves the app's activity list before unbinding and the superclass teardown, so
        // getTopActivity no longer returns this instance.
        BaseApp.getApp().removeActivity(this);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
