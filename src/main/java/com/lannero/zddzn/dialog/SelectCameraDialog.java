/*
 * setEZDeviceInfo and setCameraItemClick must be called before the fragment shows, because
 * onCreateDialog reads both to build a plain list dialog titled with the device name. Tapping a
 * row reports the device and the row's index, which is also the index into the device's camera
 * list. The AlertDialog closes itself after the tap.
 */
package com.lannero.zddzn.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.lannero.zddzn.bean.local.EZCameraBean;
import com.videogo.openapi.bean.EZCameraInfo;

import java.util.List;

/** Lists the channels of a camera device; the one picked is reported with its position. */
public class SelectCameraDialog extends DialogFragment {
    private EZCameraBean mDevice;
    private CameraItemClick mCameraItemClick;

    public interface CameraItemClick {
        void onCameraItemClick(EZCameraBean device, int position);
    }

    public void setEZDeviceInfo(EZCameraBean device) {
        mDevice = device;
    }

    public void setCameraItemClick(CameraItemClick click) {
        mCameraItemClick = click;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no device or no camera list, the dialog shows an empty list and an empty title.
        List<EZCameraInfo> cameras = mDevice == null ? null : mDevice.getCameraInfoList();
        int count = cameras == null ? 0 : cameras.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            String name = cameras.get(i).getCameraName();
            // A missing or empty camera name falls back to a fixed label followed by the camera
            // number, so no row is blank.
            names[i] = name == null || name.isEmpty() ? "通道" + cameras.get(i).getCameraNo() : name;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(mDevice == null ? "" : mDevice.getDeviceName())
                .setItems(names, (dialog, which) -> {
                    if (mCameraItemClick != null) {
                        mCameraItemClick.onCameraItemClick(mDevice, which);
                    }
                })
                .create();
    }
}
