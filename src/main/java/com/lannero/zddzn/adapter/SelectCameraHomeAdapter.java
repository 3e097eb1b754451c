/*
 * Lists cameras with a spinner of homes on each row and records each row's chosen spinner index in
 * a caller-supplied map keyed by row position. The constructor seeds every row with index 0, the
 * first home. onBindViewHolder restores the saved index and keeps the map updated as the user
 * picks. getMap hands back the same map, so the caller reads the final choices from it. The map
 * must be non-null whenever the list has entries, because the constructor writes to it without
 * checking.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.SelectCameraHomeBean;
import com.lannero.zddzn.holder.SelectCameraHomeViewHolder;

import java.util.List;
import java.util.Map;

public class SelectCameraHomeAdapter extends RecyclerView.Adapter<SelectCameraHomeViewHolder> {

    private List<SelectCameraHomeBean> mList;
    private LayoutInflater mInflater;
    private Map<Integer,Integer> mMap;

    public SelectCameraHomeAdapter(Context context, List<SelectCameraHomeBean> list, Map<Integer,Integer> map) {
        mList = list;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMap = map;
        // For example, three cameras produce the entries 0→0, 1→0 and 2→0.
        int size = mList == null ? 0 : mList.size();
        for (int i = 0; i < size; i++) {
            mMap.put(i, 0);
        }
    }

    @Override
    public SelectCameraHomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_select_camera_home_layout, null);
        return new SelectCameraHomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SelectCameraHomeViewHolder holder, int position) {
        SelectCameraHomeBean bean = mList.get(position);
        // A row with no camera info or an empty home list is left unbound.
        if (bean != null && bean.getCameraInfo() != null && bean.getHomeList() != null && bean.getHomeList().size() > 0) {
            if (!TextUtils.isEmpty(bean.getCameraInfo().getDeviceSerial())) {
                holder.mTvSn.setText(bean.getCameraInfo().getDeviceSerial());
            }
            // The listener is cleared before the adapter and selection are set so that restoring
            // the saved index does not write back into the map.
            holder.mSpinner.setOnItemSelectedListener(null);
            // A new ArrayAdapter is built on every bind. It shows each home through its toString.
            ArrayAdapter adapter = new ArrayAdapter<>(holder.mSpinner.getContext(), R.layout.spinner_select_camera_home_layout, bean.getHomeList());
            holder.mSpinner.setAdapter(adapter);
            if (mMap != null && mMap.containsKey(position)) {
                // Passing false sets the selection without animation.
                holder.mSpinner.setSelection(mMap.get(position), false);
            }
            holder.mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int mapPostion, long id) {
                    // The key is the row position captured at bind time, and the value is the
                    // chosen index in that row's home list.
                    mMap.put(position, mapPostion);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public Map<Integer, Integer> getMap() {
        return mMap;
    }
}
