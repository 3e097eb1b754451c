/*
 * Describes device type 3 for the CanBee control interface. Power, temperature with bounds 5 and
 * 90, and cold protection are reported as supported, while run mode, CloundSpeed, clean,
 * CloundDirection and dehumidify report false and return null lists. Function codes 0x81 to 0x84
 * cover power, temperature, run mode and cold protection, and the two query methods return fixed
 * byte arrays.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.bean.local.CanBeeControlBean;
import com.lannero.zddzn.interfaces.CanBeeControlInterface;

import java.util.ArrayList;
import java.util.List;

public class UnderFloorControlImpl implements CanBeeControlInterface {
    @Override
    public int getDeviceType() {
        return 3;
    }

    @Override
    public List<CanBeeControlBean> getControlModeList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlCloundSpeedList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlCleanList() {
        return null;
    }

    @Override
    public int getControlTempMaxValue() {
        return 90;
    }

    @Override
    public int getControlTempMinValue() {
        return 5;
    }

    @Override
    public List<CanBeeControlBean> getControlCloundDirectionList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlColdProtectList() {
        // Builds a new two-entry list on each call, with codes 0 and 1 in index order, so index
        // equals code.
        return new ArrayList<CanBeeControlBean>() {
            {
                add(new CanBeeControlBean((byte) 0, "关闭"));
                add(new CanBeeControlBean((byte) 1, "开启"));
            }
        };
    }

    @Override
    public List<CanBeeControlBean> getControlDehumidifyList() {
        return null;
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
        return false;
    }

    @Override
    public boolean supportControlCloundSpeed() {
        return false;
    }

    @Override
    public boolean supportControlClean() {
        return false;
    }

    @Override
    public boolean supportControlCloundDirection() {
        return false;
    }

    @Override
    public boolean supportControlColdProtect() {
        return true;
    }

    @Override
    public boolean supportControlDehumidify() {
        return false;
    }

    /**
     * Built fresh on each call. It differs from NewRiskControlImpl's online query, while the state
     * query below is identical.
     */
    @Override
    public byte[] getQueryAllDeviceOnline() {
        //根据canbee协议，pac数据体数据:
        //structure_pac={ source_type_0x01, cmd_0x52, target_id_0x02, payload }
        return new byte[]{
                0x01,
                0x52,
                0x02,
                (byte) 0xff,
                (byte) 0xff,
                (byte) 0xff,
                0x50};
    }

    @Override
    public byte[] getQueryAllDeviceState() {
        return new byte[]{
                0x01,
                0x50,
                (byte) 0xff,
                (byte) 0xff,
                (byte) 0xff,
                (byte) 0xff,
                0x4d};
    }

    @Override
    public byte getControlPowerOffCode() {
        return 0;
    }

    @Override
    public byte getControlPowerOnCode() {
        return 1;
    }

    /**
     * Follows supportControlTemp, which returns true here, so the result is 1; if that flag
     * returned false, this would return 0.
     */
    @Override
    public int getPowerOnControlValue() {
        return supportControlTemp() ? 1 : 0;
    }

    /**
     * 0x81 is above 127, so it needs the cast and is stored as -127; 0x82, 0x83 and 0x84 become
     * -126, -125 and -124.
     */
    @Override
    public byte getPowerFunctionCode() {
        return (byte) 0x81;
    }

    /**
     * Run mode has a code although supportControlMode is false.
     */
    @Override
    public byte getRunModeFunctionCode() {
        return (byte) 0x83;
    }

    @Override
    public byte getTempFunctionCode() {
        return (byte) 0x82;
    }

    @Override
    public byte getColdProtectFunctionCode() {
        return (byte) 0x84;
    }

    /**
     * Unsupported features return 0 as their function code.
     */
    @Override
    public byte getCloundSpeedFunctionCode() {
        return 0;
    }

    @Override
    public byte getCleanFunctionCode() {
        return 0;
    }

    @Override
    public byte getCloundDirectionFunctionCode() {
        return 0;
    }

    @Override
    public byte getHudimyFunctionCode() {
        return 0;
    }
}
