/*
 * Lists HostBean hosts with name and room, plus either a light image or a switch depending on host
 * type; both reflect isLight(). Taps on the dot and the light image go to one shared click
 * listener, tagged with position. User toggles of the switch go to SwitchCompatListener as
 * switchOpen or switchClose with the position. The lambda reads the mSwitchCompatListener field
 * when it fires, so a listener set later through setSwitchCompatListener applies to rows already
 * bound.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.holder.PanelViewHolder;

import java.util.List;

public class PanelAdapter extends RecyclerView.Adapter<PanelViewHolder> {

    private List<HostBean> mList;
    private LayoutInflater mInflater;
    private SwitchCompatListener mSwitchCompatListener;
    private View.OnClickListener mClickListener;

    public PanelAdapter(Context context, List<HostBean> list, SwitchCompatListener switchCompatListener, View.OnClickListener clickListener) {
        this.mList = list;
        this.mSwitchCompatListener = switchCompatListener;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mClickListener = clickListener;
    }

    @Override
    public PanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PanelViewHolder(mInflater.inflate(R.layout.item_panel, null));
    }

    @Override
    public void onBindViewHolder(PanelViewHolder holder, int position) {
        HostBean bean = mList.get(position);
        // Both views get the state before the type check, whichever one ends up visible.
        holder.mImgLight.setSelected(bean.isLight());
        holder.mSwitch.setChecked(bean.isLight());
        switch (bean.getHostType()) {
            // Types 4 to 7 show only the light image.
            case 4:
            case 5:
            case 6:
            case 7:
                holder.mSwitch.setVisibility(View.GONE);
                holder.mImgLight.setVisibility(View.VISIBLE);
                break;
            // Types 8 to 10 show only the switch, which gets a fresh checked-change listener on
            // each bind.
            case 8:
            case 9:
            case 10:
                holder.mImgLight.setVisibility(View.GONE);
                holder.mSwitch.setVisibility(View.VISIBLE);
                holder.mSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
                    // Only a user touch passes. A rebind calls setChecked while the previous
                    // bind's listener may still be attached, and without this check that call
                    // would send a spurious open or close.
                    if (!compoundButton.isPressed()) {
                        return;
                    }
                    if (b) {
                        mSwitchCompatListener.switchOpen(position);
                    } else {
                        mSwitchCompatListener.switchClose(position);
                    }
                });
                break;
            // Other types change neither visibility, so the views keep whatever the layout or a
            // recycled row left.
            default:
                break;
        }
        holder.mTvDeviceName.setText(bean.getHostName());
        holder.mTvRoomName.setText(bean.getRoomName());
        // The dot and the light image share one listener and carry the same position tag, so the
        // listener has to tell them apart by the view it receives.
        holder.mImgDot.setOnClickListener(mClickListener);
        holder.mImgDot.setTag(position);
        holder.mImgLight.setOnClickListener(mClickListener);
        holder.mImgLight.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Callbacks for user toggles of a row's switch, each given that row's adapter position.
     */
    public interface SwitchCompatListener {

        void switchOpen(int position);

        void switchClose(int position);

    }

    public void setSwitchCompatListener(SwitchCompatListener listener) {
        this.mSwitchCompatListener = listener;
    }
}
