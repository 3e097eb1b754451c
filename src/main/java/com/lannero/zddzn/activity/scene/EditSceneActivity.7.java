package com.lannero.zddzn.activity.scene;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.adapter.EditSceneNewAdapter;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.base.BaseApp;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.service.MySocket;
import com.lannero.zddzn.utils.LogUtil;
import com.lannero.zddzn.utils.SendDataUtils;
import com.lannero.zddzn.view.CustomRecyclerView;
import java.util.ArrayList;
import java.util.List;

public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {

    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;
    private EditSceneNewAdapter mAdapter;
    private List<EditSceneBean> mList;

    private int mPosition = -1;
    private List<Integer> mOrderList;
    private WheelView mOrderWheelView;
    private AlertDialog mOrderDialog;

    private long mStartSaveTime = -1L;
    private boolean mSaveConfig;
    private int mSceneId;

    /**
     * 获取顺序列表
     */
    private List<Integer> getOrderList() {
        // Only the element at index 1 of mList holds the actions; mList must therefore hold at
        // least two entries, or get(1) throws.
        if (mList == null || mList.get(1).getActionList().size() == 0) {
            return null;
        }
        // The choices are 1..count: with three actions the list is [1, 2, 3], one slot for each
        // action.
        int count = mList.get(1).getActionList().size();
        List<Integer> list = new ArrayList<>();
        int a = 0;
        while (a < count) {
            a++;
            list.add(a);
        }
        return list;
    }

    /**
     * 显示排序选择器
     */
    private void showOrderDialog(int current) {
        // The order list is built once and kept; actions added later do not change the choices
        // already shown.
        if (mOrderList == null) {
            mOrderList = getOrderList();
        }
        if (mOrderList == null || mOrderList.size() == 0) {
            LogUtil.d("设备列表为空!");
            return;
        }
        if (mOrderDialog == null) {
            mOrderDialog = getOrderDialog();
        } else {
            if (mOrderDialog.isShowing()) {
                mOrderDialog.dismiss();
            }
        }
        // Orders are 1-based while wheel items are 0-based, so order 3 selects item 2.
        mOrderWheelView.setCurrentItem(current - 1);
        mOrderDialog.show();
    }

    /**
     * 隐藏排序选择器
     */
    private void hideOrderDialog() {
        if (mOrderDialog != null && mOrderDialog.isShowing()) {
            mOrderDialog.dismiss();
        }
    }

    /**
     * 排序Dialog
     */
    private AlertDialog getOrderDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_floor_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.mDialogSytle)
                .setView(view).create();
        //提示
        TextView mTitle = view.findViewById(R.id.tv_title);
        mTitle.setText("请选择设备执行顺序");
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> hideOrderDialog());
        //确认
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            hideOrderDialog();
            // mPosition must be a valid index into the action list; -1 means no action was picked,
            // and then the choice is dropped.
            if (mList != null && mList.get(1).getActionList().size() > mPosition && mPosition > -1) {
                // The wheel's 0-based item is stored back as a 1-based order.
                mList.get(1).getActionList().get(mPosition).setOrder(mOrderWheelView.getCurrentItem() + 1);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mOrderWheelView = view.findViewById(R.id.wheelView);
        mOrderWheelView.setCurrentItem(0);
        // Cyclic scrolling lets the last order wrap round to the first.
        mOrderWheelView.setCyclic(true);
        mOrderWheelView.setDividerColor(getResources().getColor(R.color.gray_bg));
        mOrderWheelView.setDividerType(WheelView.DividerType.WRAP);
        mOrderWheelView.setTextSize(24);
        mOrderWheelView.setTextColorCenter(0xff000000);
        // The wheel adapter takes mOrderList, so showOrderDialog must build that list before the
        // dialog is created.
        mOrderWheelView.setAdapter(new ArrayWheelAdapter<>(mOrderList));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // The dialog is placed at the bottom, four fifths of the screen width wide; on a 1080 px
        // wide screen that is 864 px.
        window.setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.activity_edit_scene;
    }

    /* 清除Handler消息 */
    private void removeAllMessage() {
        if (mHandler != null) {
            mHandler.removeMessages(36);
            mHandler.removeMessages(35);
            mHandler.removeMessages(25);
        }
    }

    @Override
    public void receivedSocketData(byte[] data_cmd) {
        // Bytes 8 and 9 of a socket frame hold the command and the sub-command, so every frame
        // reaching this method must be at least 10 bytes long.
        byte data1 = data_cmd[8];  //命令类型
        byte data2 = data_cmd[9];  //子命令类型
        switch (data1) {
            case (byte) 0x11:
                switch (data2) {
                    case (byte) 0x06:
                        // Replies for other scenes are ignored; the id is read by
                        // SendDataUtils.gethostId starting at offset 12.
                        if (SendDataUtils.gethostId(data_cmd, 12) == mSceneId) {
                            // Pending 25, 35 and 36 messages are cleared first, so a reply that
                            // arrives in time cancels whichever delayed step was queued.
                            removeAllMessage();
                            if (mSaveConfig) {
                                // The delay stretches the loading indicator to at least
                                // getLoadingMinDuration() measured from mStartSaveTime; e.g. a
                                // minimum of 1500 ms and a reply after 400 ms gives 1100 ms,
                                // handed to message 25, while a reply after 2000 ms gives -500 and
                                // finishes at once.
                                long delay = getLoadingMinDuration() - System.currentTimeMillis() + mStartSaveTime;
                                if (delay <= 0) {
                                    hideLoading();
                                    showTip(R.string.scene_save_success);
                                    finish();
                                } else {
                                    //间隔指定时间
                                    mHandler.sendEmptyMessageDelayed(25, delay);
                                }
                            } else {
                                hideLoading();
                                showTip(R.string.scene_config_update_success);
                            }
                        }
                        break;
                    case (byte) 0x16:
                        if (SendDataUtils.gethostId(data_cmd, 12) == mSceneId) {
                            removeAllMessage();
                            // Before the full data is sent, message 36 is armed for 10 seconds; a
                            // later 0x06 or 0x1b reply for the same scene removes it through
                            // removeAllMessage().
                            mHandler.sendEmptyMessageDelayed(36, 10000);
                            // The 0x16 reply for this scene triggers sending the whole edited
                            // configuration from getAllData().
                            MySocket.getInstance().sendData(getAllData());
                        }
                        break;
                    case (byte) 0x1b:
                        // Handled the same way as sub-command 0x06: a save ends with the success
                        // tip and finish, otherwise only the update tip is shown.
                        if (SendDataUtils.gethostId(data_cmd, 12) == mSceneId) {
                            removeAllMessage();
                            if (mSaveConfig) {
                                long delay = getLoadingMinDuration() - System.currentTimeMillis() + mStartSaveTime;
                                if (delay <= 0) {
                                    hideLoading();
                                    showTip(R.string.scene_save_success);
                                    finish();
                                } else {
                                    //间隔指定时间
                                    mHandler.sendEmptyMessageDelayed(25, delay);
                                }
                            } else {
                                hideLoading();
                                showTip(R.string.scene_config_update_success);
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清除定时消息
        mHandler.removeMessages(9);
        mHandler.removeMessages(21);
        BaseApp.getApp().removeSocketInterface(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                //布防
                case R.id.rb_home_protect:
                    if (buttonView.getTag() instanceof Integer) {
                        int position = (int) buttonView.getTag();
                        // The radio button's tag is the action's position in the list, and it is
                        // checked against the list bounds before use.
                        if (mList != null && mList.get(1).getActionList().size() > position && position > -1) {
                            EditActionBean bean = mList.get(1).getActionList().get(position);
                            List<EditActionItemBean> list = bean.getActionList();
                            bean.setDesc(getString(R.string.protect_home));
                            // Only one mode stays chosen: item index 2 is home arming, 1 is away
                            // arming and 0 is disarming, as in the other two cases.
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.getIndex() == 2) {
                                    itemBean.setChoose(true);
                                } else {
                                    itemBean.setChoose(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                //外出
                case R.id.rb_home_out_protect:
                    if (buttonView.getTag() instanceof Integer) {
                        int position = (int) buttonView.getTag();
                        if (mList != null && mList.get(1).getActionList().size() > position && position > -1) {
                            EditActionBean bean = mList.get(1).getActionList().get(position);
                            List<EditActionItemBean> list = bean.getActionList();
                            bean.setDesc(getString(R.string.protect_out));
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.getIndex() == 1) {
                                    itemBean.setChoose(true);
                                } else {
                                    itemBean.setChoose(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                //撤防
                case R.id.rb_home_dismiss_protect:
                    if (buttonView.getTag() instanceof Integer) {
                        int position = (int) buttonView.getTag();
                        if (mList != null && mList.get(1).getActionList().size() > position && position > -1) {
                            EditActionBean bean = mList.get(1).getActionList().get(position);
                            List<EditActionItemBean> list = bean.getActionList();
                            bean.setDesc(getString(R.string.protect_dis));
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.getIndex() == 0) {
                                    itemBean.setChoose(true);
                                } else {
                                    itemBean.setChoose(false);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the model, so progress set in code while binding views does not
        // write back.
        if (!fromUser) {
            return;
        }
        switch (seekBar.getId()) {
            //云地暖
            case R.id.seekbar_clound_temp:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    QueryHostConfigDataBean bean = mList.get(1).getActionList().get(position).getConfig();
                    // The cloud floor heating seek bar begins at 18 degrees, so progress 0 means
                    // 18 ℃ and progress 7 means 25 ℃.
                    bean.setTemperature(progress + 18);
                    // The text is updated in place on the visible row, not with
                    // notifyDataSetChanged, which would rebind the row while the user is dragging;
                    // a row that is off screen is skipped.
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_temp);
                                if (mTempText != null) {
                                    mTempText.setText(bean.getTemperature() + "℃");
                                }
                            }
                        }
                    }
                }
                break;
            //地暖
            case R.id.seekbar_underfloor_temp:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    QueryHostConfigDataBean bean = mList.get(1).getActionList().get(position).getConfig();
                    // Floor heating begins at 5 degrees: progress 10 stores 15 ℃.
                    bean.setTemperature(progress + 5);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_temp);
                                if (mTempText != null) {
                                    mTempText.setText(bean.getTemperature() + "℃");
                                }
                            }
                        }
                    }
                }
                break;
            //其他
            case R.id.seekbar:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    List<EditActionBean> list = mList.get(1).getActionList();
                    if (list != null && list.size() > position) {
                        EditActionBean parentBean = list.get(position);
                        List<EditActionItemBean> childList = parentBean.getActionList();
                        // The raw progress is kept in the first child item, so that list must hold
                        // at least one entry.
                        childList.get(0).setProgress(progress);
                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                        if (itemView != null) {
                            RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                            if (itemRecycler != null) {
                                View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                                if (childItem != null) {
                                    TextView mTempText = childItem.findViewById(R.id.tv_progress);
                                    if (mTempText != null) {
                                        mTempText.setText(String.valueOf(progress));
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            //空调
            case R.id.seekbar_air_temp:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    QueryHostConfigDataBean bean = mList.get(1).getActionList().get(position).getConfig();
                    // Air conditioning begins at 16 degrees: progress 10 stores 26 ℃.
                    bean.setTemperature(progress + 16);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_temp);
                                if (mTempText != null) {
                                    mTempText.setText(bean.getTemperature() + "℃");
                                }
                            }
                        }
                    }
                }
                break;
            //调节值
            case R.id.seekbar_ajust:
                if (seekBar.getTag() instanceof Integer) {
                    int position = (int) seekBar.getTag();
                    List<EditActionBean> list = mList.get(1).getActionList();
                    // Unlike the plain seekbar case, the position is not checked against the list
                    // size here.
                    EditActionBean parentBean = list.get(position);
                    List<EditActionItemBean> childList = parentBean.getActionList();
                    childList.get(0).setProgress(progress);
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecycler = itemView.findViewById(R.id.recycler_item);
                        if (itemRecycler != null) {
                            View childItem = itemRecycler.getLayoutManager().findViewByPosition(position);
                            if (childItem != null) {
                                TextView mTempText = childItem.findViewById(R.id.tv_progress);
                                if (mTempText != null) {
                                    mTempText.setText(String.valueOf(progress));
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
