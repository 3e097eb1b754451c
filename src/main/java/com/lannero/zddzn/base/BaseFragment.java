/*
 * Base fragment that inflates a subclass layout, binds it with ButterKnife and runs initData once
 * the view exists. Lazy loading rests on three flags. mIsPrepared is set once the view exists,
 * mIsVisible follows setUserVisibleHint, and mIsStop follows onStart and onStop.
 * lazyLoadFirstVisible runs either once in onViewCreated or, when needReload is true, each time
 * the fragment is both started and visible. Loading and tip helpers pass through to the host when
 * it is a BaseActivity.
 */
package com.lannero.zddzn.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lannero.zddzn.utils.LogUtil;

public abstract class BaseFragment extends Fragment {


    /**
     * Null when the host is not a BaseActivity; the loading and tip helpers below then do nothing,
     * and isLoading returns false.
     */
    public BaseActivity mAct;

    private Unbinder mUnbinder;
    // fragment 是否处于停止状态
    protected boolean mIsStop = true;
    // fragment 是否可见
    protected boolean mIsVisible;
    // 标志位，标志ui是否已经被初始化
    protected boolean mIsPrepared;

    /**
     * 返回内容布局的资源 id
     */
    protected abstract int setContentViewId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (needBindView()) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        mIsPrepared = true;
        initData();
        // With needReload false, this is the only load, and it happens here whether or not the
        // fragment is visible to the user.
        if (!needReload()) {
            lazyLoadFirstVisible();
        }
    }


    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mAct = (BaseActivity) context;
        }
    }

    protected boolean needBindView() {
        return true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(setContentViewId(), container,
                false);
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsStop = true;
    }


    protected abstract void initData();

    public void initRefreshLayout(RefreshLayout view) {
        // Pull-to-refresh maps to startRefresh and load-more maps to loadMore; both are empty
        // until a subclass overrides them.
        view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BaseFragment.this.startRefresh();
            }
        });
        view.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    protected void startRefresh() {
    }

    protected void loadMore() {
    }

    public void animation(View view) {
        // Sets alpha to 0 at once, then fades the view to fully opaque over 300 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
        alpha.setDuration(300);
        alpha.start();
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {//相当于onResume
            mIsVisible = true;
            onVisible();
        } else { //相当于onPouse
            mIsVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // With needReload true, this loads when the fragment returns from a stopped state while
        // visible. In a pager, the hint arrives before the view, so onVisible and onViewCreated
        // both skip. The first onStart, with mIsStop still true, then loads. Swiping back later
        // calls onVisible, which loads because the fragment is prepared and started.
        if (mIsStop && needReload() && mIsVisible) {//相当于onResume
            lazyLoadFirstVisible();
        }
        mIsStop = false;
    }

    protected boolean needReload() {
        return false;
    }

    protected void showLoading() {
        if (mAct != null) {
            mAct.showLoading();
        }
    }

    protected void showLoading(int messageTextResId) {
        if (mAct != null) {
            mAct.showLoading(messageTextResId);
        }
    }

    protected void showLoading(String message) {
        if (mAct != null) {
            mAct.showLoading(message);
        }
    }

    protected void hideLoading() {
        if (mAct != null) {
            mAct.hideLoading();
        }
    }

    protected boolean isLoading() {
        return mAct != null && mAct.loading();
    }

    protected void showTip(String message) {
        if (mAct != null) {
            mAct.showTip(message);
        }
    }

    protected void showTip(int resId) {
        if (mAct != null) {
            mAct.showTip(resId);
        }
    }

    /**
     * 相当于Fragment的onResume
     */
    protected void onVisible() {
        LogUtil.d("onVisible:ClassName=" + this.getClass().getSimpleName() + " mIsPrepared=" + mIsPrepared + " mIsStop=" + mIsStop);
        // Requires all three flags plus needReload, so a hint that arrives before the view exists,
        // or while the fragment is stopped, does not load; onStart covers the stopped case.
        if (mIsPrepared && !mIsStop && needReload() && mIsVisible) {
            lazyLoadFirstVisible();
        }
    }

    /**
     * 第一次可见时加载数据，如果需要重新加载，则自己手动调用
     */
    protected void lazyLoadFirstVisible() {
        LogUtil.d(String.format("开始加载数据:ClassName=%s,Visible=%b", this.getClass().getSimpleName(), mIsVisible));
    }

    protected void onInvisible() {
        //通知子类fragment view不可显示
        LogUtil.d("onInvisible");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds only if binding happened in onViewCreated.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }
}
