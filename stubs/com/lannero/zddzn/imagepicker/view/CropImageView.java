// Stand-in for the image picker (com.lannero.zddzn.imagepicker), whose other parts the first commit holds.
package com.lannero.zddzn.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image the picker crops; Style is the shape of the crop frame. */
public class CropImageView extends AppCompatImageView {
    public enum Style { RECTANGLE, CIRCLE }

    /**
     * Draws and crops nothing, unlike the library's view.
     */
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
