/*
 * Admin screen that lists three setting rows and the current home. Rows open other screens, one
 * row carries a switch that locks the home's devices through the server, and the underlined home
 * name opens a sheet for switching homes. State is shared through SPHelper keys such as
 * currentHomeId, currentHomeName, device_lock and debug_person: the home sheet writes them, and
 * the lock request and reload read them. reload adds or removes an extra InnerPersonUseActivity
 * row, depending on admin status and the debug_person flag. Every action first checks isHomeAdmin,
 * so a non-admin only gets a no-permission tip.
 */
package com.lannero.zddzn.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.activity.home.InnerPersonUseActivity;
import com.lannero.zddzn.activity.home.SmartHomeStateActivity;
import com.lannero.zddzn.activity.scene.AutoSceneActivity;
import com.lannero.zddzn.adapter.MineAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeBean;
import com.lannero.zddzn.bean.local.HomeListBean;
import com.lannero.zddzn.bean.local.HomeLockBean;
import com.lannero.zddzn.bean.local.MineBean;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//设备管理和配置(管理员)
public class DeviceManageAndConfigActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    /**
     * Rows shown by mAdapter, which is built on this same list; onClick reads an Integer view tag
     * as an index into it, and reload edits it in place before notifying the adapter.
     */
    private List<MineBean> mList;
    private MineAdapter mAdapter;
    /**
     * Built on the first tap by getHomeDialog and then reused, so homes added to the cached list
     * later do not appear in it. It stays null if there were no homes, so the next tap tries to
     * build it again.
     */
    private ActionSheetDialog mHomeDialog;

    @Override
    protected void initData() {
        super.initData();
        setTittleText("设备管理和配置");
        setBodyBackgroundColor(Color.WHITE);
        // Underlines the home name; onClick handles tv_home by opening the home sheet.
        mTvHome.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String currentHomeName = SPHelper.getString("currentHomeName", "");
        mTvHome.setText(currentHomeName);
        mList = new ArrayList<>();
        // The middle row has no Intent but shows a switch, so a row tap on it does nothing in
        // onClick; its toggles reach onCheckedChanged instead.
        mList.add(new MineBean("自动化配置", new Intent(this, AutoSceneActivity.class), false));
        mList.add(new MineBean("锁定设备和配置", null, true));
        mList.add(new MineBean("智能家居系统诊断", new Intent(this, SmartHomeStateActivity.class), false));
        // The activity itself is handed to the adapter for its callbacks, since it implements both
        // the check-change and click listeners.
        mAdapter = new MineAdapter(this, mList, this, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void reload() {
        super.reload();
        // There are three cases. An admin with debug_person set gets the InnerPersonUseActivity
        // row added once; an admin without the flag, and any non-admin, get that row removed. Null
        // entries are dropped while scanning.
        if (mList != null) {
            Iterator<MineBean> iterator = mList.iterator();
            if (isHomeAdmin()) {
                if (SPHelper.getBoolean("debug_person", false)) {
                    boolean hasAdd = false;
                    // Rows are matched by the Intent's component class name; getComponent is
                    // non-null because every Intent in this list is built with an explicit class.
                    while (iterator.hasNext()) {
                        MineBean next = iterator.next();
                        if (next == null) {
                            iterator.remove();
                        } else if (next.getIntent() != null && next.getIntent().getComponent().getClassName().contentEquals(InnerPersonUseActivity.class.getName())) {
                            hasAdd = true;
                            // The found flag keeps repeated reloads from appending a second copy
                            // of the row.
                            break;
                        }
                    }
                    // mAdapter is null only before initData has run, and then the row is not added
                    // either.
                    if (!hasAdd && mAdapter != null) {
                        mList.add(new MineBean("删除", new Intent(this, InnerPersonUseActivity.class), false));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    while (iterator.hasNext()) {
                        MineBean next = iterator.next();
                        if (next == null) {
                            iterator.remove();
                        } else if (next.getIntent() != null && next.getIntent().getComponent().getClassName().contentEquals(InnerPersonUseActivity.class.getName())) {
                            iterator.remove();
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                while (iterator.hasNext()) {
                    MineBean next = iterator.next();
                    if (next == null) {
                        iterator.remove();
                    } else if (next.getIntent() != null && next.getIntent().getComponent().getClassName().contentEquals(InnerPersonUseActivity.class.getName())) {
                        iterator.remove();
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_device_manage_and_config_layout;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isHomeAdmin()) {
            setHomeLock(isChecked);
        } else {
            showTip(R.string.nopermission_action);
            // The listener is detached while the switch is reset to the stored device_lock value,
            // so setChecked does not call back into this method and show the tip again.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(SPHelper.getBoolean("device_lock", false));
            buttonView.setOnCheckedChangeListener(DeviceManageAndConfigActivity.this);
        }
    }

    /**
     * Sends lock=1 or lock=0 for the stored currentHomeId (0 if none is stored) to
     * set_home_function_lock.php. On a non-null reply it stores the lock state and writes it into
     * the cached home list.
     */
    private void setHomeLock(boolean isChecked) {
        Map<String, String> params = new HashMap<>();
        params.put("homeId", String.valueOf(SPHelper.getInt("currentHomeId", 0)));
        params.put("lock", String.valueOf(isChecked ? 1 : 0));
        NetUtil.postRequest(UrlConstants.BASE + "set_home_function_lock.php", params, new SimpleHttpRequestListener<HomeLockBean>(this) {
            @Override
            public void response(HomeLockBean body) {
                if (body != null) {
                    DeviceManageAndConfigActivity.this.showTip("操作成功!");
                    // device_lock takes the lock field from the reply, not isChecked, so the
                    // stored state follows what the server returned; for example, lock 1 stores
                    // true.
                    SPHelper.putBoolean("device_lock", body.getLock() == 1);
                    HomeBean homeBean = GreenDaoUtil.getHomeList();
                    if (homeBean != null) {
                        List<HomeListBean> homeList = homeBean.getHomeList();
                        if (homeList != null && homeList.size() > 0) {
                            Iterator<HomeListBean> iterator = homeList.iterator();
                            while (iterator.hasNext()) {
                                HomeListBean homeListBean = iterator.next();
                                // Only the cached home whose id equals the reply's homeId is
                                // changed, and homeBean.update() writes it back; the loop stops at
                                // the first match.
                                if (homeListBean.getHomeId() == body.getHomeId()) {
                                    homeListBean.setLock(body.getLock());
                                    homeBean.update();
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public Type getBodyType() {
                // The anonymous TypeToken subclass keeps the generic type, so the reply can be
                // parsed as a HomeLockBean.
                return new TypeToken<HomeLockBean>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return DeviceManageAndConfigActivity.this.getString(R.string.save_data_please_wait);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_item:
                Object tag = v.getTag();
                // Tags that are not Integers, and indices at or past the end of mList, are
                // ignored.
                if (tag instanceof Integer) {
                    int position = (int) tag;
                    if (mList != null && mList.size() > position) {
                        MineBean mineBean = mList.get(position);
                        if (mineBean != null) {
                            if (isHomeAdmin()) {
                                // For admins: a row with neither an Intent nor a switch shows a
                                // not-implemented tip, and a row with an Intent opens it. The
                                // switch-only lock row does nothing on a row tap.
                                if (mineBean.getIntent() == null && !mineBean.isShowSwitch()) {
                                    showTip(R.string.function_hasno_realization);
                                } else if (mineBean.getIntent() != null) {
                                    startActivity(mineBean.getIntent());
                                }
                            } else {
                                showTip(R.string.nopermission_action);
                            }
                        }
                    }
                }
                break;
            case R.id.tv_home:
                showHomeDialog();
                break;
        }
    }

    /**
     * Shows a tip and returns null when the cached home list is missing or empty. Otherwise it
     * builds one blue sheet item per home with a non-empty name, in list order.
     */
    private ActionSheetDialog getHomeDialog() {
        HomeBean homeBean = GreenDaoUtil.getHomeList();
        if (homeBean == null || homeBean.getHomeList() == null || homeBean.getHomeList().size() == 0) {
            showTip("当前账号下面,还没有家庭!");
            return null;
        }
        List<HomeListBean> homeList = homeBean.getHomeList();
        final List<SheetItem> sheetItems = new ArrayList<>();
        for (final HomeListBean bean : homeList) {
            if (bean != null && !TextUtils.isEmpty(bean.getHomeName())) {
                sheetItems.add(new SheetItem(bean.getHomeName(), SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        // Choosing a home clears the stored ez tokens, sub account id,
                        // debug_person and screen_off_time. Because debug_person is removed, the
                        // next reload strips the InnerPersonUseActivity row.
                        SPHelper.remove("ez_access_token");
                        SPHelper.remove("ez_access_sub_token");
                        SPHelper.remove("ez_sub_account_id");
                        SPHelper.remove("debug_person");
                        // Stores the chosen home's id, name and lock flag (lock 1 gives true), so
                        // later lock requests and reloads use the new home.
                        SPHelper.putInt("currentHomeId", bean.getHomeId());
                        SPHelper.putString("currentHomeName", bean.getHomeName());
                        SPHelper.putBoolean("device_lock", bean.getLock() == 1);
                        BaseApp.getApp().setIsFromBack(true);
                        SPHelper.remove("screen_off_time");
                        mTvHome.setText(bean.getHomeName());
                        // Redraws the rows after the stored home values have changed.
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }));
            }
        }
        return new ActionSheetDialog.Builder(this)
                .setSheetItemList(sheetItems)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setTitle("请选择家庭")
                .build();
    }

    private void showHomeDialog() {
        if (mHomeDialog == null) {
            mHomeDialog = getHomeDialog();
        }
        // show is skipped while the sheet is already showing, and any exception from show is
        // printed instead of being thrown.
        if (mHomeDialog != null && !mHomeDialog.isShowing()) {
            try {
                mHomeDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void hideHomeDialog() {
        if (mHomeDialog != null && !mHomeDialog.isShowing()) {
            mHomeDialog.dismiss();
        }
    }

    /**
     * Returning true opts this screen into the base class's reload step.
     */
    @Override
    protected boolean needReload() {
        return true;
    }
}
