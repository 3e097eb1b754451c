/*
 * Feeds a ListView with gateways found during a search, each either a Can gateway or a ZigBee
 * gateway. Each row shows the type, the MAC without colons, and a binding status. Only gateways
 * that are not yet bound get an enabled selection image, whose selected state comes from the
 * entry's checked flag. A Can gateway counts as the user's own when its user name matches the one
 * stored under "user_name" at construction.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.CanZigBeeBean;
import com.lannero.zddzn.holder.SearchCanZigBeeViewHolder;
import com.lannero.zddzn.utils.DeviceLogicUtils;
import com.lannero.zddzn.utils.SPHelper;

import java.util.List;

public class SearchCanZigBeeAdapter extends BaseAdapter {
    private List<CanZigBeeBean> mList;
    private LayoutInflater mInflater;
    /**
     * This name is read once in the constructor and not reloaded afterwards.
     */
    private String mUserName;

    public SearchCanZigBeeAdapter(Context context, List<CanZigBeeBean> list) {
        mList = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mUserName = SPHelper.getString("user_name", "");
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i) {
        // A position at or past the end of the list returns null instead of throwing.
        if (mList != null && mList.size() > i) {
            return mList.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is also used as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SearchCanZigBeeViewHolder holder = null;
        // A new row inflates the layout and keeps its holder in the view tag. A recycled row takes
        // the holder back from that tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.dialog_search_can_zigbee_item_layout, null);
            holder = new SearchCanZigBeeViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SearchCanZigBeeViewHolder) view.getTag();
        }
        CanZigBeeBean bean = mList.get(i);
        // The selection image is reset to disabled and unselected on every call, so a recycled row
        // does not keep an earlier gateway's choice. Only unbound gateways turn it back on.
        holder.mImgChoose.setEnabled(false);
        holder.mImgChoose.setSelected(false);
        if (bean.isCanGate() && bean.getCanGate() != null) {
            holder.mTvType.setText("Can");
            holder.mTvMac.setText(DeviceLogicUtils.removeColon(bean.getCanGate().getHostMac()));
            // An empty user name means nobody has bound this Can gateway, so it can be chosen.
            if (TextUtils.isEmpty(bean.getCanGate().getUserName())) {
                holder.mImgChoose.setSelected(bean.isChecked());
                holder.mImgChoose.setEnabled(true);
                holder.mTvStatus.setText("未被绑定");
                holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.green_text));
            } else {
                // The name is compared with the one read at construction. Any other name counts as
                // bound by someone else.
                if (bean.getCanGate().getUserName().contentEquals(mUserName)) {
                    holder.mTvStatus.setText("被自己绑定");
                    holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.orange_text));
                } else {
                    holder.mTvStatus.setText("被别人绑定");
                    holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.orange_text));
                }
            }
        } else if (!bean.isCanGate() && bean.getZigBeeGate() != null) {
            holder.mTvType.setText("ZigBee");
            holder.mTvMac.setText(DeviceLogicUtils.removeColon(bean.getZigBeeGate().getMac()));
            //2-未被绑定 3-被别人绑定 4-被自己绑定
            int ownerState = bean.getZigBeeGate().getOwner();
            // An owner value other than 2, 3 or 4 leaves the status text as it was.
            switch (ownerState) {
                case 2:
                    holder.mTvStatus.setText("未被绑定");
                    holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.green_text));
                    holder.mImgChoose.setSelected(bean.isChecked());
                    holder.mImgChoose.setEnabled(true);
                    break;
                case 3:
                    holder.mTvStatus.setText("被别人绑定");
                    holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.orange_text));
                    break;
                case 4:
                    holder.mTvStatus.setText("被自己绑定");
                    holder.mTvStatus.setTextColor(holder.mTvStatus.getResources().getColor(R.color.orange_text));
                    break;
                default:
                    break;
            }
        }
        return view;
    }
}
