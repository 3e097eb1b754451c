/*
 * Adds a member to a home. The home id comes from the launching intent and the permission level is
 * chosen from an action sheet. The title bar's right button validates the entered phone number,
 * then posts it with the id and level to the add_home_user endpoint, and a successful reply shows
 * a tip and closes the screen.
 */
package com.lannero.zddzn.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.SheetItem;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.dialog.ActionSheetDialog;
import com.lannero.zddzn.enums.SheetItemColorEnum;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MemberAddActivity extends BaseActivity {
    @BindView(R.id.et_member_name)
    EditText etMemberName;
    @BindView(R.id.iv_contacts)
    ImageView ivContacts;
    @BindView(R.id.rl_member_permission)
    RelativeLayout rlMemberPermission;
    @BindView(R.id.tv_permission_name)
    TextView tvPermissionName;
    /**
     * Read from the "homeId" extra, and 0 when the caller passed none.
     */
    private int homeId;
    /**
     * The level sent with the request: 0 for an ordinary member, the default, and 1 for an
     * administrator, as set by showPermissionDialog.
     */
    private int permission = 0;

    @Override
    protected void initData() {
        setTittleText("添加成员");
        setRightText("添加");
        homeId = getIntent().getIntExtra("homeId", 0);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_member_add;
    }

    @Override
    public void onRightClickListener(View view) {
        super.onRightClickListener(view);
        // Trimming makes input of only spaces count as empty. Example: blank input shows the
        // enter-number tip, and input equal to the stored user_name shows the creator tip. Any
        // other number with homeId 12 and no level change posts userName, homeId "12" and
        // permission "0".
        String memberTel = etMemberName.getText().toString().trim();
        if (TextUtils.isEmpty(memberTel)) {
            showTip("请输入对方注册的手机号!");
        } else if (memberTel.contentEquals(SPHelper.getString("user_name", ""))) {
            showTip("你是该家庭创建者,无需成为家庭成员!");
        } else {
            addHomeRoom(memberTel, String.valueOf(homeId), String.valueOf(permission));
        }
    }

    /**
     * 通过手机号与家庭ID添加新成员
     * @param memberTel     新成员手机号
     * @param homeId        家庭ID
     * @param permission    成员权限
     */
    private void addHomeRoom(String memberTel, String homeId, String permission) {
        Map<String, String> param = new HashMap<>();
        param.put("userName", memberTel);
        param.put("homeId", homeId);
        param.put("permission", permission);
        // All values are sent as strings, and finish() runs only from response(), so the screen
        // stays open while the request is pending.
        NetUtil.postRequest(UrlConstants.BASE2 + "add_home_user", param,
                new SimpleHttpRequestListener<String>(this) {
                    @Override
                    public void response(String result) {
                        showTip("添加成功!");
                        finish();
                    }

                    @Override
                    public Type getBodyType() {
                        return new TypeToken<String>() {
                        }.getType();
                    }

                    @Override
                    public String getLoadingMsg() {
                        return getString(R.string.save_data_please_wait);
                    }
                });
    }

    @OnClick({R.id.iv_contacts, R.id.rl_member_permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_contacts:
                break;
            // Opens the level chooser, which updates the stored value and its label together.
            case R.id.rl_member_permission:
                showPermissionDialog();
                break;
        }
    }

    /**
     * Each item sets permission and the tvPermissionName label together, so the displayed level
     * always matches what onRightClickListener sends.
     */
    private void showPermissionDialog() {
        new ActionSheetDialog.Builder(this)
                .setTitle("请选择成员权限")
                .addSheetItem(new SheetItem("普通成员", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        permission = 0;
                        tvPermissionName.setText("普通成员");
                    }
                }))
                .addSheetItem(new SheetItem("管理员", SheetItemColorEnum.Blue, new SheetItem.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        permission = 1;
                        tvPermissionName.setText("管理员");
                    }
                }))
                .build().show();
    }
}
