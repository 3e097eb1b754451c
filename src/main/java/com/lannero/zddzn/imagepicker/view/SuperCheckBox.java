/*
 * A checkbox that plays the click sound effect even when no click listener is attached.
 */
package com.lannero.zddzn.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;

import androidx.appcompat.widget.AppCompatCheckBox;

public class SuperCheckBox extends AppCompatCheckBox
{

    public SuperCheckBox(Context context)
    {
        super(context);
    }

    public SuperCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SuperCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick()
    {
        boolean handled = super.performClick();
        // View.performClick plays the sound only when a click listener ran, so a false result
        // means no sound has been made yet.
        if (!handled)
        {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        return handled;
    }
}
