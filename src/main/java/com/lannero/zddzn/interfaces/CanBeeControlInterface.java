/*
 * Describes one CANBee device type to generic control code. It states which functions the type
 * supports and gives the byte codes for reading power state and writing each function. It also
 * gives temperature limits, menu option lists and the raw query frames for state and online
 * status.
 */
package com.lannero.zddzn.interfaces;

import com.lannero.zddzn.bean.local.CanBeeControlBean;

import java.util.List;

public interface CanBeeControlInterface
{
    /**
     * Each support flag below pairs with a function code getter, and option-based functions also
     * pair with a list getter. Adding a function means extending all of these groups.
     */
    int getDeviceType();
    boolean supportControlTemp();
    boolean supportControlCloundSpeed();
    boolean supportControlCloundDirection();
    boolean supportControlMode();
    boolean supportControlColdProtect();
    boolean supportControlDehumidify();
    boolean supportControlClean();
    boolean supportPowerSwitch();
    /**...........................................
     * 设备当前状态，寄存器中获取当前状态
     */
    byte getControlPowerOnCode();//当前是开机寄存器
    byte getControlPowerOffCode();//当前是关机寄存器
    /**
     * The minimum and the maximum together give the temperature range the implementer allows.
     */
    int getControlTempMinValue();//当前温度下限
    int getControlTempMaxValue();//当前温度上限
    int getPowerOnControlValue();//开机默认温度

    /**........................................
     * 控设备制寄存器值
     */
    byte getPowerFunctionCode();
    byte getTempFunctionCode();
    byte getHudimyFunctionCode();
    byte getCloundSpeedFunctionCode();
    byte getCloundDirectionFunctionCode();
    byte getRunModeFunctionCode();
    byte getColdProtectFunctionCode();
    byte getCleanFunctionCode();

    /**.........................................
     * 控制菜单列表数据
     */
    List<CanBeeControlBean> getControlModeList();
    List<CanBeeControlBean> getControlCloundSpeedList();
    List<CanBeeControlBean> getControlCloundDirectionList();
    List<CanBeeControlBean> getControlColdProtectList();
    List<CanBeeControlBean> getControlDehumidifyList();
    List<CanBeeControlBean> getControlCleanList();

    /**........................................
     * 查询指定类型的当前状态
     */
    byte[] getQueryAllDeviceState();
    /**
     * Both query methods return whole command frames as byte arrays, unlike the single function
     * code bytes above.
     */
    byte[] getQueryAllDeviceOnline();
}
