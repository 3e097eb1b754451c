/*
 * Loads local image files into ImageViews with Glide for the image picker. Each file path is
 * converted to a file Uri, decoded at the requested width and height, and centre-cropped.
 */
package com.lannero.zddzn.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.R;
import com.lannero.zddzn.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The placeholder shows while the image loads, and the error image replaces it if loading
        // fails. Both use the same default drawable.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径(文件名包含%符号 无法识别和显示)
                .placeholder(R.drawable.ic_default_image)             //设置占位图
                .error(R.drawable.ic_default_image)
                .override(width, height)
                .centerCrop()
                .into(imageView);                        //设置图片框
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Unlike displayImage, the preview sets no placeholder or error image, so the view shows
        // no drawable until the load succeeds.
        Glide.with(activity)                             //配置上下文
                .load(Uri.fromFile(new File(path)))      //设置图片路径(文件名包含%符号 无法识别和显示)
                .override(width, height)
                .centerCrop()
                .into(imageView);                        //设置图片框
    }

    /**
     * Empty, so calls through the ImageLoader interface leave Glide's memory cache untouched.
     */
    @Override
    public void clearMemoryCache() {
    }

}
