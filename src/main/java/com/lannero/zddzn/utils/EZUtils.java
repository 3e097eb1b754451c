/*
 * Picks one camera channel out of a cloud camera device and shows alarm pictures through Glide,
 * holding back a picture marked as encrypted until a verify code is stored for its device.
 */
package com.lannero.zddzn.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lannero.zddzn.bean.local.EZCameraBean;
import com.lannero.zddzn.core.VerifyCodeInput;
import com.videogo.openapi.bean.EZCameraInfo;

import java.util.List;

/** Helpers for the camera cloud's devices and alarm pictures. */
public class EZUtils {

    /** The device's camera channel at that position, or null. */
    public static EZCameraInfo getCameraInfoFromDevice(EZCameraBean device, int position) {
        if (device == null) {
            return null;
        }
        List<EZCameraInfo> cameras = device.getCameraInfoList();
        // A null list, or any position outside 0 to size-1, gives null instead of an exception:
        // with three channels, position 3 or -1 returns null.
        return cameras == null || position < 0 || position >= cameras.size() ? null : cameras.get(position);
    }

    /**
     * Shows an alarm picture. A picture of an encrypted device can only be read with its verify
     * code, kept under the device's serial: without one, the listener (if any) is told instead.
     */
    public static void loadImage(Context context, ImageView view, String url, String deviceSerial,
                                 VerifyCodeInput.VerifyCodeErrorListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The verify code is only checked for presence under the serial and is not passed to
        // Glide. A URL without the marker loads even when no code is stored.
        if (url.contains("isEncrypted=1") && TextUtils.isEmpty(SPHelper.getString(deviceSerial, null))) {
            if (listener != null) {
                listener.verifyCodeError();
            }
            return;
        }
        Glide.with(context).load(url).into(view);
    }
}
