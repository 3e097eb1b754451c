/*
 * Implements the three SeekBar callbacks with empty bodies, so a subclass overrides only the ones
 * it uses.
 */
package com.lannero.zddzn.base;

import android.widget.SeekBar;

public class SimpleSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
