/*
 * Loads local image files into ImageViews for the image picker using Picasso. Each image is scaled
 * to fit the requested size, and Picasso's memory cache is neither read nor written.
 */
package com.lannero.zddzn.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.lannero.zddzn.R;
import com.lannero.zddzn.imagepicker.loader.ImageLoader;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {

    /**
     * The path is treated as a local file. The default image shows while loading and on failure,
     * and the bitmap is resized to width by height and fitted inside those bounds.
     */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        //显示图片的具体逻辑
        Picasso.get().load(Uri.fromFile(new File(path)))
                .placeholder(R.drawable.ic_default_image)
                .error(R.drawable.ic_default_image)
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Same loading and scaling as displayImage, but with no placeholder or error image set.
        Picasso.get().load(Uri.fromFile(new File(path)))
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        //这里是清除缓存的方法,根据需要自己实现
    }
}
