/*
 * Base for tip displays: subclasses show a tip from a string or an int id and hide it, using the
 * stored context.
 */
package com.lannero.zddzn.interfaces;

import android.content.Context;

public abstract class MessageTipView
{
    protected Context mContext;

    public MessageTipView(Context mContext){
        this.mContext=mContext;
    }

    public abstract void showTip(String tip);
    public abstract void showTip(int tipId);
    public abstract void hideTip();
}
