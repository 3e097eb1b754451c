/*
 * Offers a plain refresh and a second refresh that takes a RefreshBean.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.RefreshBean;

public interface RefreshInterface
{
    void refresh();
    void refreshData(RefreshBean refreshBean);
}
