/*
 * Describes device type 2 for the CanBee control interface. Power switching, run mode and
 * CloundSpeed are reported as supported, each with its own option list and function code, while
 * temperature is reported as unsupported with a 0 to 0 range. The clean, CloundDirection,
 * cold-protect and dehumidify features return null lists and a 0 function code. The two query
 * methods return fixed command byte arrays.
 */
package com.lannero.zddzn.base;

import com.lannero.zddzn.bean.local.CanBeeControlBean;
import com.lannero.zddzn.interfaces.CanBeeControlInterface;

import java.util.ArrayList;
import java.util.List;

public class NewRiskControlImpl implements CanBeeControlInterface {
    @Override
    public int getDeviceType() {
        return 2;
    }

    /**
     * Double-brace initialisation builds a new anonymous ArrayList on every call. Codes 0 to 5 are
     * added in order, so an entry's list index equals its code.
     */
    @Override
    public List<CanBeeControlBean> getControlModeList() {
        return new ArrayList<CanBeeControlBean>() {
            {
                add(new CanBeeControlBean((byte) 0, "自动"));
                add(new CanBeeControlBean((byte) 1, "换气"));
                add(new CanBeeControlBean((byte) 2, "排风"));
                add(new CanBeeControlBean((byte) 3, "智能"));
                add(new CanBeeControlBean((byte) 4, "强劲"));
                add(new CanBeeControlBean((byte) 5, "省电"));
            }
        };
    }

    /**
     * Entries are not ordered by code: index 2 carries code 3 and index 3 carries code 2, likewise
     * 4 and 5. A selected position therefore has to be mapped through the bean's code rather than
     * sent as is.
     */
    @Override
    public List<CanBeeControlBean> getControlCloundSpeedList() {
        return new ArrayList<CanBeeControlBean>() {
            {
                add(new CanBeeControlBean((byte) 0, "自动"));
                add(new CanBeeControlBean((byte) 1, "高速"));
                add(new CanBeeControlBean((byte) 3, "中高速"));
                add(new CanBeeControlBean((byte) 2, "中速"));
                add(new CanBeeControlBean((byte) 5, "中低速"));
                add(new CanBeeControlBean((byte) 4, "低速"));
            }
        };
    }

    /**
     * Returns null rather than an empty list, in line with supportControlClean returning false.
     */
    @Override
    public List<CanBeeControlBean> getControlCleanList() {
        return null;
    }

    /**
     * Both temperature bounds are 0, matching supportControlTemp returning false.
     */
    @Override
    public int getControlTempMaxValue() {
        return 0;
    }

    @Override
    public int getControlTempMinValue() {
        return 0;
    }

    @Override
    public List<CanBeeControlBean> getControlCloundDirectionList() {
        return null;
    }

    @Override
    public List<CanBeeControlBean> getControlColdProtectList() {
        return null;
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
        return false;
    }

    @Override
    public boolean supportControlMode() {
        return true;
    }

    @Override
    public boolean supportControlCloundSpeed() {
        return true;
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
        return false;
    }

    @Override
    public boolean supportControlDehumidify() {
        return false;
    }

    /**
     * A fresh array is built on each call, so a caller may modify it without affecting later
     * calls.
     */
    @Override
    public byte[] getQueryAllDeviceOnline() {
        //根据canbee协议，pac数据体数据:
        //structure_pac={ source_type_0x01, cmd_0x51, target_id_0x02, payload }
        return new byte[]{
                0x01,
                0x51,
                0x02,
                (byte) 0xff,
                (byte) 0xff,
                (byte) 0xff,
                0x51};
    }

    /**
     * Returns the same bytes as UnderFloorControlImpl's state query.
     */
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
     * Returns a constant 1 here, whereas UnderFloorControlImpl derives the value from
     * supportControlTemp.
     */
    @Override
    public int getPowerOnControlValue() {
        return 1;
    }

    /**
     * 0x71 to 0x74 fit in a signed byte, so no cast is needed, unlike the 0x8x codes of
     * UnderFloorControlImpl.
     */
    @Override
    public byte getPowerFunctionCode() {
        return 0x71;
    }

    @Override
    public byte getRunModeFunctionCode() {
        return 0x73;
    }

    /**
     * A temperature code is returned even though supportControlTemp is false.
     */
    @Override
    public byte getTempFunctionCode() {
        return 0x72;
    }

    @Override
    public byte getColdProtectFunctionCode() {
        return 0;
    }

    @Override
    public byte getCloundSpeedFunctionCode() {
        return 0x74;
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
