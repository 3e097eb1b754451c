/*
 * Supplies one fixed control profile for an air-conditioning style device through
 * CanBeeControlInterface. Query commands come from CloundControlConstants, and everything else is
 * a literal: power codes 1 and 0, a temperature range of 18 to 28, and option lists for mode, fan
 * speed and air-vane direction. The support flags line up with the lists: clean, dehumidify and
 * cold-protect report false and return null lists, while power, mode, speed, direction and
 * temperature report true. Nothing is stored between calls.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.bean.local.CanBeeControlBean;
import com.lannero.zddzn.constant.CloundControlConstants;
import com.lannero.zddzn.interfaces.CanBeeControlInterface;

import java.util.ArrayList;
import java.util.List;

public class CloundControlImpl implements CanBeeControlInterface {
    @Override
    public byte[] getQueryAllDeviceOnline() {
        // Returns the shared constant array itself rather than a copy, so a caller that writes
        // into it changes what every later query returns.
        return CloundControlConstants.QUERY_ONLINE_CUSTOM;
    }

    @Override
    public byte[] getQueryAllDeviceState() {
        return CloundControlConstants.QUERY_STATUS_CUSTOM;
    }

    @Override
    public int getPowerOnControlValue() {
        return 1;
    }

    @Override
    public int getDeviceType() {
        return 0;
    }

    /**
     * All eight function-code getters in this class return 0, so no function is given a distinct
     * code here.
     */
    @Override
    public byte getPowerFunctionCode() {
        return 0;
    }

    @Override
    public byte getColdProtectFunctionCode() {
        return 0;
    }

    @Override
    public byte getHudimyFunctionCode() {
        return 0;
    }

    @Override
    public byte getTempFunctionCode() {
        return 0;
    }

    @Override
    public byte getRunModeFunctionCode() {
        return 0;
    }

    @Override
    public byte getCloundSpeedFunctionCode() {
        return 0;
    }

    @Override
    public byte getCloundDirectionFunctionCode() {
        return 0;
    }

    @Override
    public byte getCleanFunctionCode() {
        return 0;
    }

    /**
     * Together with getControlTempMinValue this gives the bounds 18 and 28 for temperature
     * control.
     */
    @Override
    public int getControlTempMaxValue() {
        return 28;
    }

    @Override
    public int getControlTempMinValue() {
        return 18;
    }

    //代表 打开
    @Override
    public byte getControlPowerOnCode() {
        return 1;
    }

    //代表 关闭
    @Override
    public byte getControlPowerOffCode() {
        return 0;
    }
    @Override
    public List<CanBeeControlBean> getControlModeList() {
        // Double-brace initialisation builds a fresh anonymous ArrayList subclass on each call.
        // Entries keep insertion order, so cooling (2) comes first and heating (1) last rather
        // than sorting by code.
        return new ArrayList<CanBeeControlBean>() {{
            add(new CanBeeControlBean((byte) 2, "制冷"));
            add(new CanBeeControlBean((byte) 4, "送风"));
            add(new CanBeeControlBean((byte) 8, "除湿"));
            add(new CanBeeControlBean((byte) 1, "制热"));

        }};
    }


    @Override
    public List<CanBeeControlBean> getControlCleanList() {
        // Returns null rather than an empty list, which matches supportControlClean returning
        // false.
        return null;
    }

    //风速
    @Override
    public List<CanBeeControlBean> getControlCloundSpeedList() {
        // Fan-speed codes run 0 to 3, with 0 being the automatic option.
        return new ArrayList<CanBeeControlBean>() {{
            add(new CanBeeControlBean((byte) 0, "自动"));
            add(new CanBeeControlBean((byte) 1, "低速"));
            add(new CanBeeControlBean((byte) 2, "中速"));
            add(new CanBeeControlBean((byte) 3, "高速"));
        }};
    }

    @Override
    public List<CanBeeControlBean> getControlCloundDirectionList() {
        // Vane codes are not contiguous (0, 2, 4, 7); the code values are sent as listed, not
        // positions in the list.
        return new ArrayList<CanBeeControlBean>() {{
            add(new CanBeeControlBean((byte) 0, "无导风板"));
            add(new CanBeeControlBean((byte) 2, "中角度"));
            add(new CanBeeControlBean((byte) 4, "大角度"));
            add(new CanBeeControlBean((byte) 7, "摆动"));
        }};
    }

    /**
     * Dehumidify and cold-protect lists are also null, paired with their support flags returning
     * false.
     */
    @Override
    public List<CanBeeControlBean> getControlDehumidifyList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlColdProtectList() {
        return null;
    }

    /**
     * Power, mode, speed, direction and temperature are enabled; clean, dehumidify and cold
     * protect are disabled.
     */
    @Override
    public boolean supportPowerSwitch() {
        return true;
    }

    @Override
    public boolean supportControlClean() {
        return false;
    }

    @Override
    public boolean supportControlDehumidify() {
        return false;
    }

    @Override
    public boolean supportControlColdProtect() {
        return false;
    }

    @Override
    public boolean supportControlMode() {
        return true;
    }

    @Override
    public boolean supportControlCloundSpeed() {
        return true;//风速
    }

    @Override
    public boolean supportControlCloundDirection() {
        return true;//导风板
    }

    @Override
    public boolean supportControlTemp() {
        return true;//温度
    }
}
