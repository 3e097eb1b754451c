package com.lannero.zddzn.activity.scene;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lannero.zddzn.R;
import com.lannero.zddzn.base.BaseActivity;
import com.lannero.zddzn.bean.local.EditActionBean;
import com.lannero.zddzn.bean.local.EditActionItemBean;
import com.lannero.zddzn.bean.local.EditSceneBean;
import com.lannero.zddzn.bean.local.QueryHostConfigDataBean;
import com.lannero.zddzn.bean.local.TimingBean;
import com.lannero.zddzn.imagepicker.ui.ImageGridActivity;
import com.lannero.zddzn.interfaces.EditSceneListener;
import com.lannero.zddzn.interfaces.SocketInterface;
import com.lannero.zddzn.view.CustomRecyclerView;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for editing one scene. It implements SocketInterface and EditSceneListener, and all row
 * taps arrive through onClick. The listed code expects two sections: item 0 of mList holds the
 * timing list, and item 1 holds the action list. Position 1 of the outer RecyclerView is the row
 * that shows the action list.
 */
public class EditSceneActivity extends BaseActivity implements SocketInterface, EditSceneListener {
    @BindView(R.id.recyclerView)
    CustomRecyclerView mRecyclerView;

    /**
     * Section list for the screen. Index 0 supplies getTimingList() and index 1 supplies
     * getActionList(), so both entries must exist before any row is clicked.
     */
    private List<EditSceneBean> mList;

    /**
     * Scene id that is passed to SceneTimingListActivity as the "sceneId" extra.
     */
    private int mSceneId;
    /**
     * Host configuration list that is forwarded unchanged to AddActionActivity as "list_extend".
     */
    private ArrayList<QueryHostConfigDataBean> mHostConfigList;
    /**
     * Host type that is forwarded to AddActionActivity as "hostType".
     */
    private int mHostType;
    /**
     * Index into the action list of the row whose trigger order is being edited. It is -1 when no
     * row is selected, and is reset to -1 whenever a tapped index falls outside the list.
     */
    private int mPosition = -1;

    /**
     * Central click handler for the whole screen. Almost every branch reads the view tag as an
     * index into the action list (mList.get(1)). Branches that change a single action also read
     * the tag R.id.child_position as an index into that action's own item list. Most toggles work
     * as a three-state selector. Tapping the option that is already stored clears the field to -1
     * and deselects every image. Tapping any other option stores its code, selects its image and
     * deselects the siblings. The model is updated directly, and the visible row is redrawn by
     * hand instead of notifying the adapter.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.bt_delete:
                deleteDialog();
                break;
            case R.id.img_delete_host:
            case R.id.img_delete_action:
                // The tag is the index of the action to delete. A missing or non-Integer tag makes
                // the tap do nothing.
                if (v.getTag() instanceof Integer) {
                    int position = (int) v.getTag();
                    deleteActionDialog(position);
                }
                break;
            case R.id.lay_add_action:
                // The tag picks which section's "add" row was tapped. Tag 1 opens the timing list
                // and tag 2 opens the action picker. Any other value does nothing.
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    if (tag == 1) {
                        // Request code 2 marks the result as coming from the timing screen.
                        startActivityForResult(new Intent(this, SceneTimingListActivity.class).putExtra("sceneId", mSceneId), 2);
                    } else if (tag == 2) {
                        Intent intent = new Intent(this, AddActionActivity.class);
                        // The current actions are sent so the picker can see what is already in
                        // the scene.
                        intent.putParcelableArrayListExtra("list", mList.get(1).getActionList());
                        intent.putParcelableArrayListExtra("list_extend", mHostConfigList);
                        intent.putExtra("hostType", mHostType);
                        // Request code 1 marks the result as coming from the action picker.
                        startActivityForResult(intent, 1);
                    }
                }
                break;
            case R.id.tv_trigger_order:
                // The tag is cast without an instanceof check, so this view must always carry an
                // Integer tag. The index is kept in mPosition so the order dialog's result can be
                // applied to the same action later.
                mPosition = (int) v.getTag();
                // The range check covers both ends: it rejects negative indexes and indexes at or
                // past the list size. For example, with 3 actions only 0, 1 and 2 open the dialog.
                if (mList != null && mList.get(1).getActionList()
                        .size() > mPosition && mPosition > -1) {
                    EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                            .get(mPosition);
                    // The dialog starts from the action's current order value.
                    showOrderDialog(actionBean.getOrder());
                } else {
                    // An out-of-range tap clears the remembered index, so a later dialog result is
                    // not applied to the wrong action.
                    mPosition = -1;
                }
                break;
            case R.id.lay_scene_picture:
                // Request code 100 marks the result as coming from the image picker.
                startActivityForResult(new Intent(this, ImageGridActivity.class), 100);
                break;
            case R.id.img_delete_time:
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    // The tag indexes the timing list in section 0, not the action list.
                    deleteTimingDialog((TimingBean) mList.get(0).getTimingList().get(tag));
                }
                break;
            case R.id.lay_light_open_one:
            case R.id.lay_light_open_two:
            case R.id.lay_light_open_three:
            case R.id.lay_light_open_four:
                //窗帘选择打开，两灯控，三灯控，四灯控
                if (v.getTag() instanceof Integer && v.getTag(R.id.child_position) instanceof Integer) {
                    int tag = (int) v.getTag();
                    int position = (int) v.getTag(R.id.child_position);
                    if (mList != null && mList.get(1).getActionList()
                            .size() > tag && tag > -1) {
                        EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                .get(tag);
                        List<EditActionItemBean> list = actionBean.getActionList();
                        // child_position must lie inside this action's item list. That index is
                        // only checked against the list itself, not against the layout.
                        EditActionItemBean child = list.get(position);
                        // Nothing happens if the tapped switch is already on. Because of this
                        // guard, the description and the view are only rebuilt on a real change.
                        if (!child.isChoose()) {
                            int hostType = actionBean.getHostType();
                            // Host types 8, 9 and 10 keep several items mutually exclusive. The
                            // other types let each item be set independently.
                            switch (hostType) {
                                // Type 8 needs at least three items. Choosing "open" always marks
                                // item 0 and clears items 1 and 2, whichever switch was tapped.
                                case 8:
                                    list.get(0).setChoose(true);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(false);
                                    // The redraw below must target row 0, because item 0 is the
                                    // one that changed and the tapped position may be different.
                                    position = 0;
                                    break;
                                // Type 9 pairs six items across two channels. Channel 0 uses items
                                // 0, 2 and 4, and channel 1 uses items 1, 3 and 5. "Open" marks
                                // the first item of the channel and clears the other two.
                                // Positions other than 0 and 1 change nothing here, but the
                                // description is still rebuilt.
                                case 9:
                                    if (position == 0) {
                                        list.get(0).setChoose(true);
                                        list.get(2).setChoose(false);
                                        list.get(4).setChoose(false);
                                    } else if (position == 1) {
                                        list.get(1).setChoose(true);
                                        list.get(3).setChoose(false);
                                        list.get(5).setChoose(false);
                                    }
                                    break;
                                // Type 10 maps "open" to item 2 and clears items 0 and 1. This is
                                // the mirror of type 8, where "open" maps to item 0.
                                case 10:
                                    list.get(0).setChoose(false);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(true);
                                    break;
                                default:
                                    child.setChoose(true);
                                    break;
                            }

                            // Builds the description from every item in order, "打开" for chosen and
                            // "关闭" for not chosen, separated by commas. For example, [true, false,
                            // false] gives "打开,关闭,关闭". An empty item list leaves the description
                            // as "".
                            String desc = "";
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.isChoose()) {
                                    desc = desc + "打开,";
                                } else {
                                    desc = desc + "关闭,";
                                }
                            }
                            // Removes only the single trailing comma that the loop adds.
                            actionBean.setDesc(desc.endsWith(",") ? desc.substring(0, desc.length() - 1) : desc);

                            // Returns null when the action section is not laid out, for example
                            // when it is scrolled off screen. In that case only the model changes,
                            // and the row shows the new state when it is next bound.
                            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                            if (itemView != null) {
                                RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                                if (itemRecyclerView != null) {
                                    // The action index doubles as the adapter position in the
                                    // inner list, so the two must stay in the same order.
                                    View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                    TextView tv1 = null, tv2 = null;
                                    // Only switch positions 0 to 3 have views. Any other position
                                    // updates the model but leaves the labels untouched.
                                    switch (position) {
                                        case 0:
                                            tv1 = childView.findViewById(R.id.tv_light_open_one);
                                            tv2 = childView.findViewById(R.id.tv_light_close_one);
                                            break;
                                        case 1:
                                            tv1 = childView.findViewById(R.id.tv_light_open_two);
                                            tv2 = childView.findViewById(R.id.tv_light_close_two);
                                            break;
                                        case 2:
                                            tv1 = childView.findViewById(R.id.tv_light_open_three);
                                            tv2 = childView.findViewById(R.id.tv_light_close_three);
                                            break;
                                        case 3:
                                            tv1 = childView.findViewById(R.id.tv_light_open_four);
                                            tv2 = childView.findViewById(R.id.tv_light_close_four);
                                            break;
                                    }
                                    // Both labels must be found in the row's layout, because
                                    // layouts with fewer switches lack the later ids.
                                    if (tv1 != null && tv2 != null) {
                                        tv1.setSelected(true);
                                        tv2.setSelected(false);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lay_light_close_one:
            case R.id.lay_light_close_two:
            case R.id.lay_light_close_three:
            case R.id.lay_light_close_four:
                //窗帘选择关闭，两灯控，三灯控，四灯控
                if (v.getTag() instanceof Integer && v.getTag(R.id.child_position) instanceof Integer) {
                    int tag = (int) v.getTag();
                    int position = (int) v.getTag(R.id.child_position);
                    if (mList != null && mList.get(1).getActionList()
                            .size() > tag && tag > -1) {
                        EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                .get(tag);
                        List<EditActionItemBean> list = actionBean.getActionList();
                        EditActionItemBean child = list.get(position);
                        // Nothing happens when the switch is already off.
                        if (child.isChoose()) {
                            int hostType = actionBean.getHostType();
                            switch (hostType) {
                                // Type 8 "close" always marks item 2 and clears items 0 and 1.
                                // Position is not forced to 0 here, so the redraw below updates
                                // the tapped row, not item 2's row.
                                case 8:
                                    list.get(0).setChoose(false);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(true);
                                    break;
                                // Type 9 "close" marks the third item of the channel (4 for
                                // channel 0, 5 for channel 1) and clears the other two.
                                case 9:
                                    if (position == 0) {
                                        list.get(0).setChoose(false);
                                        list.get(2).setChoose(false);
                                        list.get(4).setChoose(true);
                                    } else if (position == 1) {
                                        list.get(1).setChoose(false);
                                        list.get(3).setChoose(false);
                                        list.get(5).setChoose(true);
                                    }
                                    break;
                                // Type 10 "close" marks item 0 and clears items 1 and 2.
                                case 10:
                                    list.get(0).setChoose(true);
                                    list.get(1).setChoose(false);
                                    list.get(2).setChoose(false);
                                    break;
                                default:
                                    child.setChoose(false);
                                    break;
                            }
                            // Same description format as the "open" branch. Three items with only
                            // item 2 chosen give "关闭,关闭,打开".
                            String desc = "";
                            for (EditActionItemBean itemBean : list) {
                                if (itemBean.isChoose()) {
                                    desc = desc + "打开,";
                                } else {
                                    desc = desc + "关闭,";
                                }
                            }
                            actionBean.setDesc(desc.endsWith(",") ? desc.substring(0, desc.length() - 1) : desc);

                            // A null row means the section is off screen, so only the model is
                            // updated.
                            View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                            if (itemView != null) {
                                RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                                if (itemRecyclerView != null) {
                                    View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                    TextView tv1 = null, tv2 = null;
                                    switch (position) {
                                        case 0:
                                            tv1 = childView.findViewById(R.id.tv_light_open_one);
                                            tv2 = childView.findViewById(R.id.tv_light_close_one);
                                            break;
                                        case 1:
                                            tv1 = childView.findViewById(R.id.tv_light_open_two);
                                            tv2 = childView.findViewById(R.id.tv_light_close_two);
                                            break;
                                        case 2:
                                            tv1 = childView.findViewById(R.id.tv_light_open_three);
                                            tv2 = childView.findViewById(R.id.tv_light_close_three);
                                            break;
                                        case 3:
                                            tv1 = childView.findViewById(R.id.tv_light_open_four);
                                            tv2 = childView.findViewById(R.id.tv_light_close_four);
                                            break;
                                    }
                                    // Labels are swapped here: "close" becomes selected and "open"
                                    // is cleared.
                                    if (tv1 != null && tv2 != null) {
                                        tv1.setSelected(false);
                                        tv2.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_open:
            case R.id.lay_clound_open:
            case R.id.lay_newrisk_open:
            case R.id.lay_underfloor_open:
                //中央空调选择打开，风暖，新风 地暖
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_open);
                            ImageView imgClose = childView.findViewById(R.id.img_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            // Tapping "on" while it is already on clears the choice to -1 instead
                            // of keeping it. The scene then holds no on/off command for this
                            // device.
                            if (actionBean.getConfig().getButtonId() == 1) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                actionBean.getConfig().setButtonId(-1);
                            } else {
                                imgOpen.setSelected(true);
                                imgClose.setSelected(false);
                                actionBean.getConfig().setButtonId(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_close:
            case R.id.lay_clound_close:
            case R.id.lay_newrisk_close:
            case R.id.lay_underfloor_close:
                //中央空调选择关闭，风暖，新风，地暖
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_open);
                            ImageView imgClose = childView.findViewById(R.id.img_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            // Tapping "off" while it is already off removes the on/off choice.
                            if (actionBean.getConfig().getButtonId() == 0) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                actionBean.getConfig().setButtonId(-1);
                            } else {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(true);
                                actionBean.getConfig().setButtonId(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_mode_cold:
                //中央空调制冷模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // Cold is code 1 for central air. For the fan heater, code 1 means
                            // hot.
                            if (configBean.getMode() == 1) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(true);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_mode_cold:
                //风暖制冷模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // Cold is code 2 on the fan heater, so a second tap clears it to -1.
                            if (configBean.getMode() == 2) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                // The fan heater reuses the same image ids as central air. Its row
                                // layout must provide all four mode images.
                                imgCold.setSelected(true);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_mode_hot:
                //中央空调制热模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on hot (8) clears the mode.
                            if (configBean.getMode() == 8) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(true);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(8);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_clound_mode_hot:
                //风暖制热模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A second tap on fan-heater hot (code 1) clears the mode.
                            if (configBean.getMode() == 1) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(true);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_air_mode_clound:
            case R.id.lay_clound_mode_clound:
                //中央空调，风暖送风模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on fan (4) clears the mode.
                            if (configBean.getMode() == 4) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(true);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(4);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_mode_dehudimy:
                //中央空调抽湿模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A second tap on dehumidify (2) clears the mode.
                            if (configBean.getMode() == 2) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(true);
                                configBean.setMode(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_mode_dehudimy:
                //风暖抽湿模式选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgCold = childView.findViewById(R.id.img_mode_cold);
                            ImageView imgHot = childView.findViewById(R.id.img_mode_hot);
                            ImageView imgClound = childView.findViewById(R.id.img_mode_clound);
                            ImageView imgDehudimy = childView.findViewById(R.id.img_mode_dehudimy);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A second tap on fan-heater dehumidify (8) clears the mode.
                            if (configBean.getMode() == 8) {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgCold.setSelected(false);
                                imgHot.setSelected(false);
                                imgClound.setSelected(false);
                                imgDehudimy.setSelected(true);
                                configBean.setMode(8);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_auto:
                //新风自动模式
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // Auto is code 0, so unset must stay -1 and not 0. Otherwise a cleared
                            // mode would read back as auto.
                            if (configBean.getMode() == 0) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(true);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_replace_air:
                //新风空气置换模式
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on exchange (1) clears the mode.
                            if (configBean.getMode() == 1) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(true);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_replace_clound:
                //新风空气内循环模式
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on inner circulation (2) clears the mode.
                            if (configBean.getMode() == 2) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(true);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(2);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_save:
                //新风节能模式
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on save (5) clears the mode.
                            if (configBean.getMode() == 5) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(true);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(5);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_stronge:
                //新风强劲模式
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on strong (4) clears the mode.
                            if (configBean.getMode() == 4) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(true);
                                imgSmart.setSelected(false);
                                configBean.setMode(4);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_mode_smart:
                //新风智能模式
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgSmart = childView.findViewById(R.id.img_mode_smart);
                            ImageView imgStronge = childView.findViewById(R.id.img_mode_stronge);
                            ImageView imgReplaceAir = childView.findViewById(R.id.img_mode_replace_air);
                            ImageView imgReplaceClound = childView.findViewById(R.id.img_mode_replace_clound);
                            ImageView imgSave = childView.findViewById(R.id.img_mode_save);
                            ImageView imgAuto = childView.findViewById(R.id.img_mode_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on smart (3) clears the mode.
                            if (configBean.getMode() == 3) {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgAuto.setSelected(false);
                                imgSave.setSelected(false);
                                imgReplaceAir.setSelected(false);
                                imgReplaceClound.setSelected(false);
                                imgStronge.setSelected(false);
                                imgSmart.setSelected(true);
                                configBean.setMode(3);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_auto:
                //新风自动风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // Auto is code 0, so a cleared speed uses -1 to stay distinct from
                            // auto.
                            if (configBean.getFanSpeed() == 0) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(true);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_high:
                //新风高风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on high (1) clears the speed.
                            if (configBean.getFanSpeed() == 1) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(true);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_medium_high:
                //新风中高风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium-high (3) clears the speed.
                            if (configBean.getFanSpeed() == 3) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(true);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(3);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_medium:
                //新风中风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium (2) clears the speed.
                            if (configBean.getFanSpeed() == 2) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(true);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(2);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_medium_low:
                //新风中低风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium-low (5) clears the speed.
                            if (configBean.getFanSpeed() == 5) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(true);
                                configBean.setFanSpeed(5);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_newrisk_speed_low:
                //新风低风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on low (4) clears the speed.
                            if (configBean.getFanSpeed() == 4) {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(true);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(4);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_high:
                //风暖高风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on fan-heater high (3) clears the speed.
                            if (configBean.getFanSpeed() == 3) {
                                high.setSelected(false);
                                medium.setSelected(false);
                                low.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                high.setSelected(true);
                                medium.setSelected(false);
                                low.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(3);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_medium:
                //风暖中风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium (2) clears the speed.
                            if (configBean.getFanSpeed() == 2) {
                                medium.setSelected(false);
                                high.setSelected(false);
                                auto.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                medium.setSelected(true);
                                high.setSelected(false);
                                auto.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_low:
                //风暖低风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on low (1) clears the speed.
                            if (configBean.getFanSpeed() == 1) {
                                low.setSelected(false);
                                medium.setSelected(false);
                                high.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                low.setSelected(true);
                                medium.setSelected(false);
                                high.setSelected(false);
                                auto.setSelected(false);
                                configBean.setFanSpeed(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_speed_auto:
                //风暖自动风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            ImageView auto = childView.findViewById(R.id.img_clound_speed_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on auto (0) clears the speed to -1.
                            if (configBean.getFanSpeed() == 0) {
                                auto.setSelected(false);
                                low.setSelected(false);
                                medium.setSelected(false);
                                high.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                auto.setSelected(true);
                                low.setSelected(false);
                                medium.setSelected(false);
                                high.setSelected(false);
                                configBean.setFanSpeed(0);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_high:
                //中央空调高风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on high (1) clears the speed.
                            if (configBean.getFanSpeed() == 1) {
                                mediumHigh.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                mediumHigh.setSelected(false);
                                high.setSelected(true);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(1);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_medium_high:
                //中央空调中高风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium-high (3) clears the speed.
                            if (configBean.getFanSpeed() == 3) {
                                mediumHigh.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                mediumHigh.setSelected(true);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(3);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_medium:
                //中央空调中风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium (2) clears the speed.
                            if (configBean.getFanSpeed() == 2) {
                                medium.setSelected(false);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                medium.setSelected(true);
                                high.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_medium_low:
                //中央空调中低风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium-low (5) clears the speed.
                            if (configBean.getFanSpeed() == 5) {
                                mediumLow.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                mediumLow.setSelected(true);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                low.setSelected(false);
                                configBean.setFanSpeed(5);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_air_clound_speed_low:
                //中央空调低风速选择
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView high = childView.findViewById(R.id.img_clound_speed_high);
                            ImageView mediumHigh = childView.findViewById(R.id.img_clound_speed_medium_high);
                            ImageView medium = childView.findViewById(R.id.img_clound_speed_medium);
                            ImageView mediumLow = childView.findViewById(R.id.img_clound_speed_medium_low);
                            ImageView low = childView.findViewById(R.id.img_clound_speed_low);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on low (4) clears the speed.
                            if (configBean.getFanSpeed() == 4) {
                                low.setSelected(false);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(-1);
                            } else {
                                low.setSelected(true);
                                high.setSelected(false);
                                medium.setSelected(false);
                                mediumHigh.setSelected(false);
                                mediumLow.setSelected(false);
                                configBean.setFanSpeed(4);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_anger_big:
                //风暖大角度
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on big (4) clears the angle.
                            if (configBean.getWindDirection() == 4) {
                                big.setSelected(false);
                                medium.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                big.setSelected(true);
                                medium.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(4);
                            }
                        }

                    }
                }
                break;
            case R.id.lay_clound_anger_medium:
                //风暖中角度
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on medium (2) clears the angle.
                            if (configBean.getWindDirection() == 2) {
                                medium.setSelected(false);
                                big.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                medium.setSelected(true);
                                big.setSelected(false);
                                small.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(2);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_clound_anger_small:
                //风暖小角度
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on small (1) clears the angle.
                            if (configBean.getWindDirection() == 1) {
                                small.setSelected(false);
                                medium.setSelected(false);
                                big.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                small.setSelected(true);
                                medium.setSelected(false);
                                big.setSelected(false);
                                auto.setSelected(false);
                                configBean.setWindDirection(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_clound_anger_auto:
                //风暖自动角度
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView big = childView.findViewById(R.id.img_clound_anger_big);
                            ImageView medium = childView.findViewById(R.id.img_clound_anger_medium);
                            ImageView small = childView.findViewById(R.id.img_clound_anger_small);
                            ImageView auto = childView.findViewById(R.id.img_clound_anger_auto);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on auto (7) clears the angle.
                            if (configBean.getWindDirection() == 7) {
                                auto.setSelected(false);
                                big.setSelected(false);
                                medium.setSelected(false);
                                small.setSelected(false);
                                configBean.setWindDirection(-1);
                            } else {
                                auto.setSelected(true);
                                big.setSelected(false);
                                medium.setSelected(false);
                                small.setSelected(false);
                                configBean.setWindDirection(7);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_underfloor_cold_protect_open:
                //地暖防冻保护打开
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_cold_protect_open);
                            ImageView imgClose = childView.findViewById(R.id.img_cold_protect_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on "on" (1) clears the protection choice.
                            if (configBean.getMode() == 1) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgOpen.setSelected(true);
                                imgClose.setSelected(false);
                                configBean.setMode(1);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_underfloor_cold_protect_close:
                //地暖防冻保护关闭
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                    if (itemView != null) {
                        RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                        if (itemRecyclerView != null) {
                            View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                            ImageView imgOpen = childView.findViewById(R.id.img_cold_protect_open);
                            ImageView imgClose = childView.findViewById(R.id.img_cold_protect_close);
                            EditActionBean actionBean = (EditActionBean) mList.get(1).getActionList()
                                    .get(tag);
                            QueryHostConfigDataBean configBean = actionBean.getConfig();
                            // A repeat tap on "off" (0) clears the protection choice to -1.
                            if (configBean.getMode() == 0) {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(false);
                                configBean.setMode(-1);
                            } else {
                                imgOpen.setSelected(false);
                                imgClose.setSelected(true);
                                configBean.setMode(0);
                            }

                        }
                    }
                }
                break;
            case R.id.lay_ajust_light_open:
                //调光灯打开
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    EditActionBean editActionBean = (EditActionBean) mList.get(1).getActionList().get(tag);
                    EditActionItemBean childItem = editActionBean.getActionList().get(0);
                    // The state is set and the labels are redrawn only when the light is currently
                    // off. A repeat tap on "open" does nothing, unlike the three-state toggles
                    // above.
                    if (!childItem.isChoose()) {
                        childItem.setChoose(true);
                        // If the action section is off screen, only the model changes.
                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                        if (itemView != null) {
                            RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                            if (itemRecyclerView != null) {
                                View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                TextView open = childView.findViewById(R.id.tv_light_open);
                                TextView close = childView.findViewById(R.id.tv_light_close);
                                open.setSelected(true);
                                close.setSelected(false);
                            }
                        }
                    }
                }
                break;
            case R.id.lay_ajust_light_close:
                //调光灯关闭
                if (v.getTag() instanceof Integer) {
                    int tag = (int) v.getTag();
                    EditActionBean editActionBean = (EditActionBean) mList.get(1).getActionList().get(tag);
                    EditActionItemBean childItem = editActionBean.getActionList().get(0);
                    if (childItem.isChoose()) { // 是选择状态
                        // Runs only when the light is currently on, so a repeat tap on "close" is
                        // ignored.
                        childItem.setChoose(false);
                        View itemView = mRecyclerView.getLayoutManager().findViewByPosition(1);
                        if (itemView != null) {
                            RecyclerView itemRecyclerView = itemView.findViewById(R.id.recycler_item);
                            if (itemRecyclerView != null) {
                                View childView = itemRecyclerView.getLayoutManager().findViewByPosition(tag);
                                TextView open = childView.findViewById(R.id.tv_light_open);
                                TextView close = childView.findViewById(R.id.tv_light_close);
                                open.setSelected(false);
                                close.setSelected(true);
                            }
                        }
                    }
                }
                break;
        }
    }
}
