/*
 * Binds the views of a shared title bar and handles taps on its home area and its right-hand add
 * icon. The host sets mPosition to choose what the add icon opens. When the host is a MainCallback
 * on home position 0, tapping the home area fetches the home list from the server, stores it,
 * marks the selected home and shows the list in a drop-down popup under the top bar. mList is one
 * list shared with the popup's adapter, so refilling it in place and notifying the adapter updates
 * the popup. The context is cast to BaseActivity for the request listener and to Activity for
 * starting a result activity.
 */
package com.lannero.zddzn.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.device.SelectDeviceTypeActivity;
import com.lannero.zddzn.activity.yingshi.CaptureActivity;
import com.lannero.zddzn.adapter.HomeDialogAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.interfaces.MainCallback;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ViewHolderTitle implements View.OnClickListener {

    /**
     * 顶部条
     */
    public ConstraintLayout mLayTop;
    /**
     * progress
     */
    public ProgressBar mProgressBar;
    /**
     * 标题
     */
    public TextView mTvTitle;
    /**
     * 首页家庭名称
     */
    public TextView mTvHomeName;
    /**
     * 右上角加号
     */
    public ImageView mImgRightAdd;
    /**
     * Set by the host; onClick uses it to pick the add icon's action and acts only on 0 and 3.
     */
    private int mPosition;
    /**
     * Created once and never replaced, because the adapter keeps this same reference.
     */
    private List<HomeListBean> mList;
    private PopupWindow mHomePop;
    private HomeDialogAdapter mAdapter;
    private Context mContext;

    public ViewHolderTitle(Context context, View rootview) {
        mList = new ArrayList<>();
        mLayTop = rootview.findViewById(R.id.titlebar_rl);
        mTvHomeName = rootview.findViewById(R.id.tv_home_name);
        mTvTitle = rootview.findViewById(R.id.tv_title);
        mImgRightAdd = rootview.findViewById(R.id.iv_right_add);
        mProgressBar = rootview.findViewById(R.id.progress_loaing_home);
        mContext = context;
        // These views are looked up by id, so the layout must contain lay_home and iv_right_add,
        // or these calls fail with a NullPointerException.
        rootview.findViewById(R.id.lay_home).setOnClickListener(this);
        rootview.findViewById(R.id.iv_right_add).setOnClickListener(this);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    /**
     * 显示家庭选择窗口
     */
    private void showHomePop() {
        // The popup and its adapter are built on first use and reused afterwards, and a call while
        // the popup is showing does nothing.
        if (null == mHomePop) {
            mHomePop = getHomePop();
        }
        if (mHomePop.isShowing()) {
            return;
        }
        mHomePop.showAsDropDown(mLayTop);
    }

    /**
     * 隐藏家庭选择窗口
     */
    public void hideHomePop() {
        if (mHomePop == null) return;
        if (mHomePop.isShowing()) {
            mHomePop.dismiss();
        }
    }

    private PopupWindow getHomePop() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_recyclerview, null, false);
        // The last argument makes the popup focusable, so it takes input while it is shown.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RecyclerView recyclerview = view.findViewById(R.id.recyclerView);
        recyclerview.setHasFixedSize(true);

        mAdapter = new HomeDialogAdapter(mContext, mList);
        recyclerview.setAdapter(mAdapter);

        // An empty background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        return popupWindow;
    }

    //请求首页家庭列表
    private void getHomeList() {
        // The spinner stays visible until the listener's complete hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        NetUtil.postRequest(UrlConstants.BASE + "home_list.php", null, new SimpleHttpRequestListener<HomeBean>((BaseActivity) mContext) {
            @Override
            public Type getBodyType() {
                return new TypeToken<HomeBean>() {
                }.getType();
            }

            @Override
            public void response(HomeBean homeBean) {
                // mList is cleared and the stored home list deleted before the response is
                // written, so a null response leaves mList empty and nothing inserted.
                mList.clear();
                GreenDaoUtil.deleteAllHomeList();
                if (homeBean != null) {
                    BaseApp.getApp().getDaoSession().getHomeBeanDao().insert(homeBean);
                    if (homeBean.getHomeList() != null && homeBean.getHomeList().size() > 0) {
                        mList.addAll(homeBean.getHomeList());
                    }
                }
                // A saved id of 0 means no home has been chosen yet, so the first home is marked
                // instead. Otherwise each home whose id matches is marked, and none is marked if
                // the saved id is not in the list.
                int currentHomeId = SPHelper.getInt("currentHomeId", 0);
                if (currentHomeId != 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        HomeListBean homelistbean = mList.get(i);
                        if (currentHomeId == homelistbean.getHomeId()) {
                            homelistbean.setChoose(true);
                        }
                    }
                } else if (!mList.isEmpty()) {
                    mList.get(0).setChoose(true);
                }
                // A null adapter means the popup was never built, so showHomePop creates it and
                // shows the filled list. Otherwise the existing popup is shown again and its
                // adapter told that the list changed.
                if (mAdapter == null) {
                    showHomePop();
                } else {
                    mHomePop.showAsDropDown(mLayTop);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void complete() {
                super.complete();
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    public void setTitle(String title) {
        // Null or empty titles are ignored, which leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
    }

    public void setHomeNameVisible(boolean visible) {
        if (mTvHomeName != null) {
            mTvHomeName.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setAddIconVisible(boolean visible) {
        if (mImgRightAdd != null) {
            mImgRightAdd.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightIcon(int resId) {
        if (mImgRightAdd != null) {
            mImgRightAdd.setImageResource(resId);
        }
    }

    public void refreshHomeName() {
        if (mTvHomeName != null) {
            // Shows the name saved under currentHomeName, or empty text if none is saved.
            String currentHomeName = SPHelper.getString("currentHomeName", "");
            mTvHomeName.setText(currentHomeName);
        }
    }

    /**
     * 设置默认的家庭名
     */
    public void setDefaultHomeName() {
        if (null != mTvHomeName) {
            mTvHomeName.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right_add:
                // Only a BaseActivity context acts. Position 0 opens device type selection,
                // position 3 starts CaptureActivity with TYPE 3 and request code 3, so its result
                // comes back to the activity's onActivityResult, and other positions do nothing.
                if (mContext instanceof BaseActivity) {
                    switch (mPosition) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, SelectDeviceTypeActivity.class));
                            break;
                        case 3:
                            ((Activity) mContext).startActivityForResult(new Intent(mContext, CaptureActivity.class)
                                    .putExtra("TYPE", 3), 3);
                            break;
                    }
                }
                break;
            case R.id.lay_home:
                // The list is fetched only when the host implements MainCallback and reports home
                // position 0.
                if (mContext instanceof MainCallback && ((MainCallback) mContext).getHomePosition() == 0) {
                    getHomeList();
                }
                break;
        }
    }
}
