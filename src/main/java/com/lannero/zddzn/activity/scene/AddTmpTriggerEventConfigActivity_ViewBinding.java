/*
 * Binds the four seek bars (tmp/hudi low and high) and four matching check boxes of
 * AddTmpTriggerEventConfigActivity from the layout by id. findRequiredViewAsType requires each
 * view to exist with the declared type, so a layout without one of these ids fails during binding
 * rather than later in initData. unbind nulls all eight fields and clears the stored target; a
 * second unbind therefore throws IllegalStateException.
 */
package com.lannero.zddzn.activity.scene;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannero.zddzn.R;

public class AddTmpTriggerEventConfigActivity_ViewBinding implements Unbinder {
    private AddTmpTriggerEventConfigActivity target;

    public AddTmpTriggerEventConfigActivity_ViewBinding(AddTmpTriggerEventConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity's initData and listeners use these fields, so binding must finish before
     * initData runs.
     */
    public AddTmpTriggerEventConfigActivity_ViewBinding(AddTmpTriggerEventConfigActivity target, View source) {
        this.target = target;

        target.mSeekbarTmpLow = Utils.findRequiredViewAsType(source, R.id.seekbar_tmp_low, "field 'mSeekbarTmpLow'", AppCompatSeekBar.class);
        target.mSeekbarTmpHigh = Utils.findRequiredViewAsType(source, R.id.seekbar_tmp_high, "field 'mSeekbarTmpHigh'", AppCompatSeekBar.class);
        target.mSeekbarHudiLow = Utils.findRequiredViewAsType(source, R.id.seekbar_hudi_low, "field 'mSeekbarHudiLow'", AppCompatSeekBar.class);
        target.mSeekbarHudiHigh = Utils.findRequiredViewAsType(source, R.id.seekbar_hudi_high, "field 'mSeekbarHudiHigh'", AppCompatSeekBar.class);
        target.mBoxTmpLow = Utils.findRequiredViewAsType(source, R.id.box_tmp_low, "field 'mBoxTmpLow'", CheckBox.class);
        target.mBoxTmpHigh = Utils.findRequiredViewAsType(source, R.id.box_tmp_high, "field 'mBoxTmpHigh'", CheckBox.class);
        target.mBoxHudiLow = Utils.findRequiredViewAsType(source, R.id.box_hudi_low, "field 'mBoxHudiLow'", CheckBox.class);
        target.mBoxHudiHigh = Utils.findRequiredViewAsType(source, R.id.box_hudi_high, "field 'mBoxHudiHigh'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AddTmpTriggerEventConfigActivity target = this.target;
        // Detaching the target first makes the cleared state visible to any repeated unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields stops the activity from holding detached views after unbinding.
        target.mSeekbarTmpLow = null;
        target.mSeekbarTmpHigh = null;
        target.mSeekbarHudiLow = null;
        target.mSeekbarHudiHigh = null;
        target.mBoxTmpLow = null;
        target.mBoxTmpHigh = null;
        target.mBoxHudiLow = null;
        target.mBoxHudiHigh = null;
    }
}
