/*
 * Keeps a header row's title, which is the passed view itself.
 */
package com.lannero.zddzn.holder;

import android.view.View;
import android.widget.TextView;

public class EZMessageListHeaderViewHolder {
    public TextView mTvTitle;

    public EZMessageListHeaderViewHolder(View view) {
        mTvTitle = (TextView) view;
    }
}
