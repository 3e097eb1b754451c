/*
 * Combines click, check-change, long-click, refresh and camera item callbacks for room device
 * pages, and also reports the room type as a string.
 */
package com.lannero.zddzn.interfaces;

import android.view.View;
import android.widget.CompoundButton;

import com.lannero.zddzn.dialog.SelectCameraDialog;

public interface RoomDeviceListenner extends View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnLongClickListener,RefreshInterface, SelectCameraDialog.CameraItemClick
{
    String getRoomType();
}
