package com.lannero.zddzn.bean.local;

import android.content.Intent;

/**
 * A row of a settings list: its title, the screen it opens (or null) and whether it shows a switch
 * instead.
 */
public class MineBean {
    private final String title;
    /**
     * May be null, so a caller must check it before starting it.
     */
    private final Intent intent;
    private final boolean showSwitch;

    public MineBean(String title, Intent intent, boolean showSwitch) {
        this.title = title;
        this.intent = intent;
        this.showSwitch = showSwitch;
    }

    public String getTitle() {
        return title;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }
}
