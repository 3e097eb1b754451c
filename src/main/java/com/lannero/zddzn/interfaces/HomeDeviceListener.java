/*
 * Lets one object handle clicks, long clicks and check changes for home device items.
 */
package com.lannero.zddzn.interfaces;

import android.view.View;
import android.widget.CompoundButton;

public interface HomeDeviceListener extends View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener
{
}
