/*
 * Hosts a HomeQrCodeFragment for one home, with two tabs that swap it. initData needs a
 * HomeListBean under the bean extra and finishes the activity without one; otherwise it starts on
 * the permanent tab. Each tab click puts in a new fragment and recolors both tabs, and getHomeId
 * hands the home id out through HomeQrCodeInterface.
 */
package com.lannero.zddzn.activity.home;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.fragment.home.HomeQrCodeFragment;
import com.lannero.zddzn.interfaces.HomeQrCodeInterface;
import com.lannero.zddzn.utils.LogUtil;

public class HomeQrCodeActivity extends BaseActivity implements View.OnClickListener, HomeQrCodeInterface {
    @BindView(R.id.tv_tmp) TextView mTvTmp;
    @BindView(R.id.tv_never) TextView mTvNever;
    private HomeListBean mHomeListBean;
    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_home_qr_code_layout;
    }


    @Override
    protected void initData() {
        super.initData();
        mHomeListBean=getIntent().getParcelableExtra("bean");
        if(mHomeListBean==null){
            LogUtil.d("没有家庭信息!");
            finish();
        }else {
            setBodyBackgroundColor(Color.WHITE);
            setTittleText("家庭成员添加");
            // Starts with fragment argument 2 and tab state 1, the same pair the tv_never tab
            // uses.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.lay_qrcode,HomeQrCodeFragment.getInstance(2))
                    .commit();
            updateTabState(1);
        }
    }

    /**
     * Type 0 highlights the temporary tab and 1 the permanent one by swapping yellow and white
     * between text and background; any other value changes nothing.
     */
    private void updateTabState(int type){
        switch (type){
            case 0://临时
                mTvTmp.setTextColor(Color.WHITE);
                mTvTmp.setBackgroundColor(getResources().getColor(R.color.scan_yellow));
                mTvNever.setTextColor(getResources().getColor(R.color.scan_yellow));
                mTvNever.setBackgroundColor(Color.WHITE);
                break;
            case 1://永久
                mTvNever.setTextColor(Color.WHITE);
                mTvNever.setBackgroundColor(getResources().getColor(R.color.scan_yellow));
                mTvTmp.setTextColor(getResources().getColor(R.color.scan_yellow));
                mTvTmp.setBackgroundColor(Color.WHITE);
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Each click replaces the fragment with a new instance, even when that tab is already
        // selected; tv_tmp pairs argument 1 with state 0, tv_never argument 2 with state 1.
        switch (v.getId()){
            case R.id.tv_tmp:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.lay_qrcode,HomeQrCodeFragment.getInstance(1))
                        .commit();
                updateTabState(0);
                break;
            case R.id.tv_never:
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.lay_qrcode,HomeQrCodeFragment.getInstance(2))
                        .commit();
                updateTabState(1);
                break;
        }
    }

    @Override
    public int getHomeId() {
        // Returns -1 when no home was passed in.
        if(mHomeListBean==null)
            return -1;
        return mHomeListBean.getHomeId();
    }
}
