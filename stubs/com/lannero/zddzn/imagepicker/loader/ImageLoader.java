// Stand-in for the image picker (com.lannero.zddzn.imagepicker), whose other parts the first commit holds.
package com.lannero.zddzn.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads the picker's images into its views; the app hands in a Glide or Picasso one. */
public interface ImageLoader extends Serializable {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
