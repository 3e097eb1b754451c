/*
 * Adds a room to the current home. The user types or picks a room name and chooses a floor from a
 * bottom wheel dialog. The floor's wheel index becomes the areaId, which is posted with the name
 * and the current home id to add_room.php. On success, the local room table is replaced with the
 * list the server returns. The floor dialog is built lazily and thrown away on every close, so the
 * wheel and dialog fields are null whenever the dialog is not open. The floor labels are built
 * once and kept for later dialogs.
 */
package com.lannero.zddzn.activity.home;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.base.SimpleHttpRequestListener;
import com.lannero.zddzn.bean.local.RoomBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.GreenDaoUtil;
import com.lannero.zddzn.utils.NetUtil;
import com.lannero.zddzn.utils.SPHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomAddActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The wheel holds floors 1 to 100, so indexes 0 to 99 are the only areaIds that can be sent.
     */
    private static final int mFloorMax = 100;
    @BindView(R.id.et_room_name)
    EditText mEdRoomName;
    @BindView(R.id.tv_choose_area)
    TextView mTvChooseArea;
    private List<String> mFloorList;
    /**
     * These fields are set only while the dialog exists; hideFloorDialog sets the dialog and wheel
     * fields back to null.
     */
    private AlertDialog mFloorDialog;
    /**
     * Holds the wheel index (0 for the first floor) and is sent as areaId. It starts at -1 until a
     * floor is confirmed, so the negative check in onRightClickListener asks for a floor to be
     * picked.
     */
    private int mFloor = -1;
    private WheelView mFloorWheelView;

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_room_add;
    }

    @Override
    protected void initData() {
        setTittleText("添加房间");
        setRightText("保存");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_area:
                showFloorDialog();
                break;
            case R.id.tv_confirm:
                // The confirm button is only in the dialog, so the wheel is set when this runs.
                // For example, the third entry gives mFloor 2 and shows that entry's label.
                mFloor = mFloorWheelView.getCurrentItem();
                String floor = mFloorList.get(mFloor);
                mTvChooseArea.setText(floor);
                hideFloorDialog();
                break;

            case R.id.tv_cancel:
                hideFloorDialog();
                break;
            case R.id.tv_master_bedroom:
                // Each shortcut overwrites whatever name was typed with a fixed room name.
                mEdRoomName.setText("主卧");
                break;
            case R.id.tv_secondary_bedroom:
                mEdRoomName.setText("次卧");
                break;
            case R.id.tv_drawing_room:
                mEdRoomName.setText("客厅");
                break;
            case R.id.tv_dining_room:
                mEdRoomName.setText("餐厅");
                break;
            case R.id.tv_kitchen:
                mEdRoomName.setText("厨房");
                break;
            case R.id.tv_study_room:
                mEdRoomName.setText("书房");
                break;
        }
    }

    @Override
    public void onRightClickListener(View v) {
        super.onRightClickListener(v);
        String roomName = mEdRoomName.getText().toString().trim();
        // mFloor stays below 0 until a floor is confirmed in the picker.
        if (mFloor < 0) {
            showTip("请选择房间楼层!");
            return;
        }
        if (TextUtils.isEmpty(roomName)) {
            showTip("请输入房间名称!");
        } else {
            // The index goes out as text; the first floor is sent as "0".
            addRoom(roomName, String.valueOf(mFloor));
        }
    }

    private void addRoom(String roomName, String areaId) {
        // The home comes from the "currentHomeId" preference, defaulting to 0, not from an Intent
        // extra.
        int homeId = SPHelper.getInt("currentHomeId", 0);
        Map<String, String> map = new HashMap<>();
        map.put("homeId", String.valueOf(homeId));
        map.put("roomName", roomName);
        map.put("areaId", areaId);
        NetUtil.postRequest(UrlConstants.BASE + "add_room.php", map, new SimpleHttpRequestListener<List<RoomBean>>(this) {
            @Override
            public void response(List<RoomBean> list) {
                showTip("添加成功!");
                // The local room table is emptied before the returned list is stored, so the local
                // rooms match the server's list. An empty or null reply leaves the table empty.
                GreenDaoUtil.deleteRoomList();
                if (list != null && list.size() > 0) {
                    BaseApp.getApp().getDaoSession().getRoomBeanDao().insertOrReplaceInTx(list);
                }
                // The app flag is set and "screen_off_time" is removed before finishing; both are
                // read elsewhere in the app.
                BaseApp.getApp().setIsFromBack(true);
                SPHelper.remove("screen_off_time");
                finish();
            }

            @Override
            public Type getBodyType() {
                return new TypeToken<List<RoomBean>>() {
                }.getType();
            }

            @Override
            public String getLoadingMsg() {
                return getString(R.string.room_add_please_wait);
            }
        });
    }

    private AlertDialog getFloorDialog() {
        View v = getLayoutInflater().inflate(R.layout.dialog_floor_layout, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.mDialogSytle).setView(v).create();
        // The minimum width is the screen width, so the dialog spans the bottom of the screen.
        v.setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        v.findViewById(R.id.tv_cancel).setOnClickListener(this);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);
        mFloorWheelView = (WheelView) v.findViewById(R.id.wheelView);
        // The wheel is rebuilt for each opening, so it always starts at the first floor, not at
        // the last choice.
        mFloorWheelView.setCurrentItem(0);
        mFloorWheelView.setCyclic(true);
        mFloorWheelView.setDividerColor(getResources().getColor(R.color.gray_bg));
        mFloorWheelView.setDividerType(WheelView.DividerType.WRAP);
        mFloorWheelView.setTextSize(24);
        mFloorWheelView.setTextColorCenter(0xFF000000);
        // The floor labels are computed only on first use and reused after that.
        if (mFloorList == null || mFloorList.size() == 0) {
            mFloorList = getFloorList();
        }
        mFloorWheelView.setAdapter(new ArrayWheelAdapter<>(mFloorList));
        alertDialog.setContentView(v);
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        return alertDialog;
    }

    private void showFloorDialog() {
        // After hideFloorDialog has run, this builds a new dialog and wheel.
        if (mFloorDialog == null) {
            mFloorDialog = getFloorDialog();
        }
        // Any exception from show() is printed and ignored, so the screen stays open without the
        // picker.
        try {
            if (!mFloorDialog.isShowing()) {
                mFloorDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideFloorDialog() {
        if (mFloorDialog != null && mFloorDialog.isShowing()) {
            mFloorDialog.dismiss();
        }
        // the wheel view is released, so the dialog must be built again next time
        mFloorDialog = null;
        mFloorWheelView = null;
    }

    private List<String> getFloorList() {
        // Labels are built from digit text returned by DeviceLogicUtils.convertNumToEnglishNum
        // plus the unit characters, and every label ends in the floor suffix.
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= mFloorMax; i++) {
            String ten = "十";
            String hundred = "";
            String unit = "";
            // Only 100 reaches this branch when the max is 100: raw 1, leftA 0, tens 0, ones 0.
            // The tens and ones parts are then empty, so the label is the hundreds part plus the
            // suffix. The zero filler is used only when tens is 0 and ones is not.
            if (i >= 100) {
                int raw = i / 100;
                int leftA = i - raw * 100;
                int tens = leftA / 10;
                int ones = leftA - tens * 10;
                hundred = DeviceLogicUtils.convertNumToEnglishNum(raw) + "百";
                if (tens == 0) {
                    if (ones == 0) {
                        ten = "";
                    } else {
                        ten = "零";
                    }

                } else {
                    ten = DeviceLogicUtils.convertNumToEnglishNum(tens) + "十";
                }
                unit = ones == 0 ? "" : DeviceLogicUtils.convertNumToEnglishNum(ones);
            } else if (i >= 10) {
                // Example: 23 gives tens 2 and ones 3, so the label is digit 2, the tens
                // character, digit 3, then the suffix. 10 skips the if and yields just the tens
                // character and the suffix. 15 gets digit 1 before the tens character.
                int tens = i / 10;
                int ones = i % 10;
                // ten itself stays as a bare "十"
                if (ones != 0 || tens != 1) {
                    ten = DeviceLogicUtils.convertNumToEnglishNum(tens) + "十";
                }
                unit = ones == 0 ? "" : DeviceLogicUtils.convertNumToEnglishNum(ones);
            } else {
                // For 1 to 9, the label is one digit followed by the suffix.
                ten = "";
                unit = DeviceLogicUtils.convertNumToEnglishNum(i);
            }
            list.add(hundred + ten + unit + "层");
        }
        return list;
    }
}
