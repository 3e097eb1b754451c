/*
 * Holds the views of one scene row and, once they are bound, sizes the scene image to the full
 * screen width. Its height follows a fixed width-to-height ratio.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannero.zddzn.R;

public class SceneViewHolder extends RecyclerView.ViewHolder {
    //图片宽高比
    public static final float mImageWidthHeightRadio = 3.1363637f;

    @BindView(R.id.lay_scene)
    public ConstraintLayout mLayScene;

    @BindView(R.id.img_scene)
    public ImageView mImgScene;

    @BindView(R.id.tv_scene_name)
    public TextView mTvSceneName;

    @BindView(R.id.tv_device_info)
    public TextView mTvDeviceInfo;

    public SceneViewHolder(View source) {
        super(source);
        ButterKnife.bind(this, source);

        // Example: on a 1080-pixel-wide screen the height is 1080 / 3.1363637 ≈ 344.35, cast down
        // to 344.
        int mWidth = source.getResources().getDisplayMetrics().widthPixels;
        int mHeight = (int) (mWidth / mImageWidthHeightRadio);

        ViewGroup.LayoutParams params = mImgScene.getLayoutParams();
        // A view without layout params gets new ones. Otherwise the existing object is changed and
        // set again so that the new size takes effect.
        if (params == null) {
            params = new ViewGroup.LayoutParams(mWidth, mHeight);
        } else {
            params.width = mWidth;
            params.height = mHeight;
        }
        mImgScene.setLayoutParams(params);
    }
}
