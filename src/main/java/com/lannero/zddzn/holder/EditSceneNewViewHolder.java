/*
 * Holds the views for one RecyclerView row of three possible kinds, chosen by the int type the
 * caller passes in. Each row is first stretched to the full screen width. Then only the views of
 * that row kind are looked up, so the fields of the other kinds stay null and the adapter must
 * read only the fields that match the type it used.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannero.zddzn.R;

public class EditSceneNewViewHolder extends RecyclerView.ViewHolder {
    public EditText mEdSceneName;
    public LinearLayout mLaySceneIcon;
    public ImageView mImgSceneIcon;
    public Button mBtnDelete;
    public TextView mTvTitle;
    public LinearLayout mLayAddAction;
    public TextView mTvActionName;
    public RecyclerView mRecyclerView;

    public EditSceneNewViewHolder(View itemView, int type) {
        super(itemView);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // A view inflated without a parent can have no layout params yet, so new wrap-content
        // params are made before the width is overwritten below.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = itemView.getResources().getDisplayMetrics().widthPixels;
        itemView.setLayoutParams(params);
        // Type 1 sets the name, icon layout and icon fields; type 2 the title, add-action, action
        // name and nested list fields; type 3 only the delete button; any other value binds
        // nothing.
        switch (type) {
            case 1:
                mEdSceneName = itemView.findViewById(R.id.et_scene_name);
                mLaySceneIcon = itemView.findViewById(R.id.lay_scene_picture);
                mImgSceneIcon = itemView.findViewById(R.id.img_icon);
                break;
            case 2:
                mTvTitle = itemView.findViewById(R.id.tv_title);
                mLayAddAction = itemView.findViewById(R.id.lay_add_action);
                mTvActionName = itemView.findViewById(R.id.tv_action_name);
                mRecyclerView = itemView.findViewById(R.id.recycler_item);
                break;
            case 3:
                mBtnDelete = itemView.findViewById(R.id.bt_delete);
                break;
            default:
                break;
        }
    }
}
