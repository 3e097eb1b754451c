/*
 * Describes an air conditioner's controls through CanBeeControlInterface: its function codes,
 * which features it supports, its temperature bounds, the modes and fan speeds it offers, and its
 * query commands. Every value is fixed. Each unsupported feature pairs a false support flag with a
 * null option list.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.bean.local.CanBeeControlBean;
import com.lannero.zddzn.constant.AirConditionControlConstants;
import com.lannero.zddzn.interfaces.CanBeeControlInterface;

import java.util.ArrayList;
import java.util.List;

public class AirConditionControlImpl implements CanBeeControlInterface{
    /**
     * Function codes 49 to 55 identify the controls in turn; cold protection has code 0 and is
     * reported as unsupported.
     */
    @Override
    public byte getPowerFunctionCode() {
        return 49;
    }

    @Override
    public byte getTempFunctionCode() {
        return 50;
    }

    @Override
    public byte getRunModeFunctionCode() {
        return 51;
    }

    @Override
    public byte getCloundSpeedFunctionCode() {
        return 52;
    }

    @Override
    public byte getCloundDirectionFunctionCode() {
        return 53;
    }

    @Override
    public byte getHudimyFunctionCode() {
        return 54;
    }

    @Override
    public byte getCleanFunctionCode() {
        return 55;
    }

    @Override
    public byte getColdProtectFunctionCode() {
        return 0;
    }

    @Override
    public boolean supportPowerSwitch() {
        return true;
    }

    @Override
    public boolean supportControlTemp() {
        return true;
    }

    @Override
    public boolean supportControlMode() {
        return true;
    }

    @Override
    public boolean supportControlCloundSpeed() {
        return true;
    }

    /**
     * Direction, dehumidify, clean and cold protection all report false, and their option lists
     * below return null, so callers need to check the flag before reading the list.
     */
    @Override
    public boolean supportControlCloundDirection() {
        return false;
    }

    @Override
    public boolean supportControlDehumidify() {
        return false;
    }

    @Override
    public boolean supportControlClean() {
        return false;
    }

    @Override
    public boolean supportControlColdProtect() {
        return false;
    }

    /**
     * Power is sent as 1 for on and 0 for off.
     */
    @Override
    public byte getControlPowerOnCode() {
        return 1;
    }

    @Override
    public byte getControlPowerOffCode() {
        return 0;
    }

    @Override
    public int getPowerOnControlValue() {
        return 1;
    }

    /**
     * Temperature bounds are 16 and 30.
     */
    @Override
    public int getControlTempMinValue() {
        return 16;
    }

    @Override
    public int getControlTempMaxValue() {
        return 30;
    }

    @Override
    public int getDeviceType() {
        return 1;
    }

    @Override
    public List<CanBeeControlBean> getControlModeList() {
        // Each call builds a new list through an anonymous ArrayList subclass, so a caller's
        // changes do not reach other callers. The list order follows the adds, not the byte codes.
        return new ArrayList<CanBeeControlBean>() {
            {
                //mode
                add(new CanBeeControlBean((byte) 1, "制冷"));
                add(new CanBeeControlBean((byte) 8, "制热"));
                add(new CanBeeControlBean((byte) 4, "送风"));
                add(new CanBeeControlBean((byte) 2, "除湿"));
            }
        };
    }

    @Override
    public List<CanBeeControlBean> getControlCloundSpeedList() {
        return new ArrayList<CanBeeControlBean>() {
            {
                //speed
                add(new CanBeeControlBean((byte) 1, "高速"));
                // Speeds run from high to low in list order, while their codes run 1, 3, 2, 5, 4.
                add(new CanBeeControlBean((byte) 3, "中高速"));
                add(new CanBeeControlBean((byte) 2, "中速"));
                add(new CanBeeControlBean((byte) 5, "中低速"));
                add(new CanBeeControlBean((byte) 4, "低速"));
            }
        };
    }

    @Override
    public List<CanBeeControlBean> getControlCloundDirectionList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlDehumidifyList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlCleanList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlColdProtectList() {
        return null;
    }

    /**
     * Both query methods return the constant array itself, not a copy, so a write into it is seen
     * by every later caller.
     */
    @Override
    public byte[] getQueryAllDeviceOnline() {
        return AirConditionControlConstants.QUERY_ONLINE_CUSTOM;
    }

    @Override
    public byte[] getQueryAllDeviceState() {
        return AirConditionControlConstants.QUERY_STATUS_CUSTOM;
    }
}
