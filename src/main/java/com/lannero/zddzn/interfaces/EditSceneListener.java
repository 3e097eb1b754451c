/*
 * Merges click, check-change and seek-bar listeners so one object can serve every scene edit
 * control.
 */
package com.lannero.zddzn.interfaces;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

public interface EditSceneListener extends View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener
{
}
