/*
 * Supplies battery statistics lists for an int type; WEEK, MONTH and YEAR declare the values 1 to
 * 3 beside it.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.QueryBatteryBean;

import java.util.List;

public interface MetrtingPluginStatisticsCallBack{
    public static final int WEEK=1;
    public static final int MONTH=2;
    public static final int YEAR=3;
    public List<QueryBatteryBean> getBatteryList(int type);
}
