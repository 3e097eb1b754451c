/*
 * Shows scene cards, each with a name, a device summary and a picture. The picture is loaded with
 * Glide from the server base URL plus the scene's icon path. When there is no scene, no icon path,
 * or the load fails, a built-in picture is picked from a fixed array by position. Pictures are
 * drawn as the view background, so the image content is cleared first and a bitmap from an earlier
 * binding cannot show over them. One click listener is shared by all cards, and each card finds
 * its entry through its position tag.
 */
package com.lannero.zddzn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannero.zddzn.R;
import com.lannero.zddzn.bean.local.SceneBean;
import com.lannero.zddzn.bean.local.SceneItemBean;
import com.lannero.zddzn.constant.UrlConstants;
import com.lannero.zddzn.holder.SceneViewHolder;

import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter<SceneViewHolder> {
    private List<SceneItemBean> mList;
    private View.OnClickListener mClickListener;
    private LayoutInflater mInflater;
    /**
     * Fallback pictures are cycled by position. With twelve entries, position 13 uses index 13 %
     * 12 = 1, the dining picture.
     */
    private int[] mIconArray = {R.drawable.scene_pic_common_new,
            R.drawable.scene_pic_dining_new,
            R.drawable.scene_pic_entertainment_new,
            R.drawable.scene_pic_full_lights_new,
            R.drawable.scene_pic_go_away_new,
            R.drawable.scene_pic_go_home_new,
            R.drawable.scene_pic_leisure_new,
            R.drawable.scene_pic_light_closed_new,
            R.drawable.scene_pic_morning_new,
            R.drawable.scene_pic_movie_new,
            R.drawable.scene_pic_night_new,
            R.drawable.scene_pic_parlor_new
    };

    public SceneAdapter(Context context, List<SceneItemBean> list, View.OnClickListener clickListener) {
        mList = list;
        mClickListener = clickListener;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SceneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_scene_fragment_layout, null);
        return new SceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SceneViewHolder holder, final int position) {
        SceneItemBean itemBean = mList.get(position);
        SceneBean bean = itemBean.getSceneBean();
        if (bean != null) {
            // The name is written only when the scene has a non-empty one.
            if (!TextUtils.isEmpty(bean.getSceneName())) {
                holder.mTvSceneName.setText(bean.getSceneName());
            }
        }
        /**重置*/
        holder.mImgScene.setImageBitmap(null);
        if (bean == null || TextUtils.isEmpty(bean.getIcon())) {
            // Cancels any Glide load still pending on this view, so a late result cannot replace
            // the fallback picture.
            Glide.clear(holder.mImgScene);
            holder.mImgScene.setBackgroundResource(mIconArray[position % mIconArray.length]);
        } else {
            Glide.with(holder.mImgScene.getContext()).
                    load(UrlConstants.BASE + bean.getIcon()).
                    asBitmap().
                    listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                            // A failed load gets the same position-based fallback used for scenes
                            // without an icon.
                            holder.mImgScene.setImageBitmap(null);
                            holder.mImgScene.setBackgroundResource(mIconArray[position % mIconArray.length]);
                            // Returning false leaves Glide to carry on with its default failure
                            // handling.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
                            holder.mImgScene.setImageBitmap(null);
                            // The loaded bitmap becomes the background drawable, built with the
                            // view's resources.
                            holder.mImgScene.setBackground(new BitmapDrawable(holder.mImgScene.getResources(), bitmap));
                            // Returning false lets Glide still deliver the bitmap to the ImageView
                            // in its usual way.
                            return false;
                        }
                    }).into(holder.mImgScene);
        }
        // The device summary is written only when it is non-empty.
        if (!TextUtils.isEmpty(itemBean.getDeviceInfo())) {
            holder.mTvDeviceInfo.setText(itemBean.getDeviceInfo());
        }
        if (mClickListener != null) {
            // The tag and listener are attached only when a listener was supplied.
            holder.mLayScene.setTag(position);
            holder.mLayScene.setOnClickListener(mClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
