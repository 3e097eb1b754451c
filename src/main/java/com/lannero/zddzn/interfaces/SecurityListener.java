/*
 * Combines click, camera item, radio group, refresh and long-click callbacks so one object can
 * serve a security page.
 */
package com.lannero.zddzn.interfaces;

import android.view.View;
import android.widget.RadioGroup;

import com.lannero.zddzn.dialog.SelectCameraDialog;

public interface SecurityListener extends View.OnClickListener, SelectCameraDialog.CameraItemClick, RadioGroup.OnCheckedChangeListener,RefreshInterface,View.OnLongClickListener
{
}
