/*
 * Shows one home member with the home's name, icon and the member's permission label, and lets the
 * user remove that member. The member object, home name and icon path all come from Intent extras
 * that the member list screen puts in. A delete click checks the member against the locally stored
 * user name, asks for confirmation, then posts the user name to the server and closes the screen
 * on success.
 */
package com.lannero.zddzn.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.HomeMemberListBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.AlertDialogNotice;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.lannero.zddzn.view.CircleImageView;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MemberDeleteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cv_home_icon)
    CircleImageView mImgHomeIcon;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.tv_permission_name)
    TextView mTvPermissionName;
    @BindView(R.id.tv_member_name)
    TextView mTvMemberName;
    private HomeMemberListBean mMember;
    private String mHomeName;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_member_delete;
    }

    @Override
    protected void initData() {
        setTittleText("成员设置");
        // The member is read first. If it is missing, finish() is requested, but the rest of
        // initData still runs for the home name and icon.
        initMember();
        mHomeName = getIntent().getStringExtra("homeName");
        if (!TextUtils.isEmpty(mHomeName)){
            mTvHomeName.setText(mHomeName);
        }
        String icon = getIntent().getStringExtra("icon");
        if (!TextUtils.isEmpty(icon)){
            Glide.with(this).load(UrlConstants.BASE+icon).asBitmap().into(mImgHomeIcon);
        }
    }

    private void initMember() {
        mMember = getIntent().getParcelableExtra("member");
        // A missing "member" extra leaves nothing to show or delete, so the screen shows a tip and
        // closes.
        if (mMember==null){
            showTip("请重新获取家庭信息!");
            finish();
            return;
        }
        // When the user name passes DeviceLogicUtils.isPhone it is shown as is. Otherwise the
        // nickname is used, and an empty nickname leaves the label as the layout sets it.
        if( DeviceLogicUtils.isPhone(mMember.getUserName())){
            mTvMemberName.setText("成员："+mMember.getUserName());
        }else {
            if (!TextUtils.isEmpty(mMember.getNickName())){
                mTvMemberName.setText("成员："+mMember.getNickName());
            }
        }
        // Codes 0, 1 and 255 map to the three labels the code names: ordinary user, administrator
        // and creator. Any other value leaves the permission text unchanged.
        switch (mMember.getPermission()){
            case 0:
                mTvPermissionName.setText("普通用户");
                break;
            case 1:
                mTvPermissionName.setText("管理员");
                break;
            case 255:
                mTvPermissionName.setText("创建人");
                break;
        }
    }

    private void deleteDialog() {
        new AlertDialogNotice(this).builder(0)
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确认删除该成员吗？")
                .setPositiveButton("确认",view -> {
                    // The user name is read from mMember when the button is pressed, not when the
                    // dialog is built.
                    delete(mMember.getUserName());
                })
                .setNegativeButton("取消",view -> {

                })
                .show();
    }

    private void delete(String userName){
        Map<String,String> map = new HashMap<>();
        map.put("userName",userName);
        // The body is only the user name; no home id is sent. On success, a tip is shown and the
        // screen finishes. The loading text comes from a string resource.
        NetUtil.postRequest(UrlConstants.BASE2 + "delete_home_user", map, new SimpleHttpRequestListener<String>(this) {
            @Override
            public void response(String bean) {
                showTip("删除成功!");
                finish();
            }
            @Override
            public Type getBodyType() {
                return new TypeToken<String>() {}.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.delete_user_please_wait);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_delete) {
            // The check compares against the "user_name" stored in SPHelper, which defaults to "",
            // and it runs before the confirmation dialog, so that member never gets the dialog.
            if (mMember.getUserName().contentEquals(SPHelper.getString("user_name",""))){
                showTip("无法删除家庭创建者!");
                return;
            }
            deleteDialog();
        }
    }
}
