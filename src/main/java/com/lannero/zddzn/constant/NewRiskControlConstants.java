/*
 * Builds byte command frames for networked devices and maps mode and fan-speed codes to labels.
 * Most frames share one layout, assembled by productCmd: address, function code, data byte, pair
 * count, then each (number, type) pair as two bytes, ending in a checksum that is the low eight
 * bits of the sum of every earlier byte. The many get...Cmd methods only choose the function code
 * and data byte. Single-device overloads wrap one pair in a new list, and list overloads pass the
 * caller's list through. The query builders near the top keep the same trailing checksum but take
 * the first byte from CanDeviceConstants.CANBEE_GATE_ID and put 0x50 in byte 1.
 */
package com.lannero.zddzn.constant;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and the class keeps no mutable state of its own, so each builder call
 * allocates and returns a fresh array.
 */
public class NewRiskControlConstants {

    /**控制类主题**/
    public static final byte CONTROL_SWITCH = 0x71;
    /**
     * productCmd writes the chosen CONTROL_ value into byte 1 as the function code; CONTROL_TEMP
     * is the only one whose data byte comes straight from the caller, through getTempCmd.
     */
    public static final byte CONTROL_TEMP = 0x72;
    public static final byte CONTROL_MODE = 0x73;
    public static final byte CONTROL_SPEED = 0x74;

    public static final int DEVICE_TYPE=0x02;

    /**
     * Fixed seven-byte query frames created once at class load, in the same seven-byte shape as
     * the single-device queries below.
     */
    public static final byte[] QUERY_STATUS_CUSTOM = new byte[]{0x1, 0x50, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x4D};
    public static final byte[]QUERY_ONLINE_CUSTOM=new byte[]{0x1, 0x51, 0x02, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x51};
    public static byte[] getQuerySingleDeviceOnlineCmd (byte devAdd, byte devNo){
        // The checksum adds every earlier byte as an int, with the literals 2 and 1 standing for
        // bytes 2 and 3, and the cast keeps the low eight bits; e.g. devAdd 0x03 and devNo 0x01
        // add 0x57 on top of the gate id. Bytes above 0x7F widen to negative ints, but the low
        // eight bits of the sum come out the same.
        int sum= CanDeviceConstants.CANBEE_GATE_ID+0x50+2+1+devAdd+devNo;
        return new byte[]{ CanDeviceConstants.CANBEE_GATE_ID, 0x50, 0x02, 0x01, devAdd, devNo, (byte) sum};
    }
    public static byte[] getQuerySingleDeviceStatusCmd (byte devAdd, byte devNo){
        // Same frame as the online query except byte 2 is 0x01, so the sum adds 1 in its place.
        int sum= CanDeviceConstants.CANBEE_GATE_ID+0x50+1+1+devAdd+devNo;
        return new byte[]{ CanDeviceConstants.CANBEE_GATE_ID, 0x50, 0x01, 0x01, devAdd, devNo, (byte) sum};
    }
    /**查询通断模块输出口信号状态*/
    public static byte[] getQueryDeviceStatusCmd (List<Pair<Byte,Byte>> devAddList){
        // Null or empty input yields null rather than a frame, so callers must check before
        // sending.
        if(devAddList==null ||devAddList.size()==0)
            return null;
        // The sum starts with the four header bytes and the loop adds each pair; with two pairs
        // the frame is 4 + 2*2 + 1 = 9 bytes and byte 3 holds 2.
        int sum= CanDeviceConstants.CANBEE_GATE_ID+0x50+0x0F+devAddList.size();
        byte[] cmd=new byte[4+devAddList.size()*2+1];
        cmd[0]= CanDeviceConstants.CANBEE_GATE_ID;
        cmd[1]=0x50;
        cmd[2]=0x0F;
        cmd[3]= (byte) devAddList.size();
        int index=4;
        for (Pair<Byte,Byte> pair:
             devAddList) {
            sum+=pair.first+pair.second;
            cmd[index]= pair.first;
            cmd[index+1]= pair.second;
            index++;index++;
        }
        // Only the low eight bits of the int sum survive the cast, matching the byte-wrapping sum
        // in productCmd.
        cmd[cmd.length-1]= (byte) sum;
        return cmd;
    }
    /**modbus类的协议**/
    public static final byte MODE_AUTO= 0x00; //自动模式
    public static final byte MODE_REPLACE_CLOUND=0x01;//换气模式
    public static final byte MODE_CLOUND_OUT=0x02;//排风模式
    public static final byte MODE_SMART=0x03;//智能模式
    public static final byte MODE_STRONGER=0x04;//强劲模式
    public static final byte MODE_SAVE=0x05;//省电模式

    /**
     * Speed codes do not follow speed order (high 1, medium 2, medium-high 3, low 4, medium-low
     * 5), so their numeric size cannot be used to rank speeds.
     */
    public static final byte CLOUND_SPEED_AUTO= 0x00; //自动风速
    public static final byte CLOUND_SPEED_HIGH=0x01;//高速
    public static final byte CLOUND_SPEED_MEDIUM_HIGH=0x03;//中高速
    public static final byte CLOUND_SPEED_MEDIUM=0x02;//中速
    public static final byte CLOUND_SPEED_MEDIUM_LOW=0x05;//中低速
    public static final byte CLOUND_SPEED_LOW=0x04;//低速

    // 开关
    public static final byte POWER_ON = 0x01;
    public static final byte POWER_OFF = 0x00;

    /**
     * 效验运行模式
     */
    public static boolean checkRunMode(int mode){
        // Accepts exactly the six mode values 0x00 to 0x05; the byte constants widen to int, so
        // any other int returns false.
        return mode==MODE_AUTO || mode==MODE_REPLACE_CLOUND || mode==MODE_CLOUND_OUT
                || mode==MODE_SMART || mode==MODE_STRONGER ||mode==MODE_SAVE;
    }

    /**
     * 效验风速
     */
    public static boolean checkSpeed(int speed){
        // Accepts exactly the six speed values 0x00 to 0x05; any other int returns false.
        return speed==CLOUND_SPEED_AUTO || speed==CLOUND_SPEED_HIGH || speed==CLOUND_SPEED_MEDIUM_HIGH
                || speed==CLOUND_SPEED_MEDIUM || speed==CLOUND_SPEED_MEDIUM_LOW || speed==CLOUND_SPEED_LOW;
    }

    /**
     * 获取所有状态
     *
     * @param deviceAdd
     * @return
     */
    public static byte[] getAllDeviceStateCmd(byte deviceAdd){

        // Checksum computed in int, then cast: for deviceAdd 0x01 the sum is 1 + 0x51 + 0x02 +
        // 3*0xFF = 849 = 0x351, so the last byte is 0x51. This frame needs no device list.
        byte[] cmd = new byte[]{ deviceAdd, 0x51, 0x02, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) (deviceAdd + 0x51 + 0x02 + 0xFF + 0xFF + 0xFF)};
        return cmd;
    }
    /**
     * 获取单个的状态
     *
     * @param deviceAdd
     * @return
     */
    public static byte[] getSingleStateCmd(byte deviceAdd, List<Pair<Byte, Byte>> deviceList) {
        // Both state queries go through productCmd with function code 0x51; this one sends data
        // byte 0x01 and getAllStateCmd sends 0xFF, the only difference between them.
        if (deviceList == null || deviceList.size() == 0)
            return null;

        return productCmd(deviceAdd, deviceList, (byte) 0x51, (byte) 0x01);
    }

    public static byte[] getAllStateCmd(byte deviceAdd, List<Pair<Byte, Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;

        return productCmd(deviceAdd, deviceList, (byte) 0x51, (byte) 0xFF);

    }

    /**
     * Single-device overloads build a one-pair list from (devNo, devType), so they never hit
     * productCmd's null return and always give a 7-byte frame: address, code, data, count 1,
     * devNo, devType, checksum.
     */
    public static byte[] getPowerOnCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> deviceList=new ArrayList<>();
        deviceList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, deviceList, CONTROL_SWITCH, (byte) POWER_ON);
    }

    /**
     * List overloads repeat productCmd's null-or-empty check and return null in that case.
     */
    public static byte[] getPowerOnCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_SWITCH, (byte) POWER_ON);
    }

    public static byte[] getPowerOffCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> deviceList=new ArrayList<>();
        deviceList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, deviceList, CONTROL_SWITCH, (byte) POWER_OFF);
    }

    public static byte[] getPowerOffCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_SWITCH, (byte) POWER_OFF);
    }

    /**
     * 设置风速为自动
     */
    public static byte[] getCloundSpeedAutoCmd(byte devAdd,List<Pair<Byte,Byte>> devNoList){
        if (devNoList == null || devNoList.size() == 0)
            return null;
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_AUTO);
    }

    public static byte[] getCloundSpeedAutoCmd(byte devAdd,byte devNo,byte devType){
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_AUTO);
    }

    public static byte[] getCloundSpeedHighCmd(byte devAdd,List<Pair<Byte,Byte>> devNoList){
        if (devNoList == null || devNoList.size() == 0)
            return null;
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_HIGH);
    }

    public static byte[] getCloundSpeedHighCmd(byte devAdd,byte devNo,byte devType){
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_HIGH);
    }

    public static byte[] getCloundSpeedMediumHighCmd(byte devAdd,List<Pair<Byte,Byte>> devNoList){
        if (devNoList == null || devNoList.size() == 0)
            return null;
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_MEDIUM_HIGH);
    }

    public static byte[] getCloundSpeedMediumHighCmd(byte devAdd,byte devNo,byte devType){
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_MEDIUM_HIGH);
    }

    public static byte[] getCloundSpeedLowCmd(byte devAdd,List<Pair<Byte,Byte>> devNoList){
        if (devNoList == null || devNoList.size() == 0)
            return null;
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_LOW);
    }

    public static byte[] getCloundSpeedLowCmd(byte devAdd,byte devNo,byte devType){
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_LOW);
    }

    public static byte[] getCloundSpeedMediumLowCmd(byte devAdd,List<Pair<Byte,Byte>> devNoList){
        if (devNoList == null || devNoList.size() == 0)
            return null;
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_MEDIUM_LOW);
    }

    public static byte[] getCloundSpeedMediumLowCmd(byte devAdd,byte devNo,byte devType){
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_MEDIUM_LOW);
    }

    public static byte[] getCloundSpeedMediumCmd(byte devAdd,List<Pair<Byte,Byte>> devNoList){
        if (devNoList == null || devNoList.size() == 0)
            return null;
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_MEDIUM);
    }

    public static byte[] getCloundSpeedMediumCmd(byte devAdd,byte devNo,byte devType){
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_SPEED, (byte) NewRiskControlConstants.CLOUND_SPEED_MEDIUM);
    }

    public static byte[] getModeAutoCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_AUTO);
    }

    public static byte[] getModeAutoCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_AUTO);
    }

    public static byte[] getModeReplaceCloundCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_REPLACE_CLOUND);
    }

    public static byte[] getModeReplaceCloundCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_REPLACE_CLOUND);
    }

    public static byte[] getModeCloundOutCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_CLOUND_OUT);
    }

    public static byte[] getModeCloundOutCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_CLOUND_OUT);
    }

    public static byte[] getModeSmartCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_SMART);
    }

    public static byte[] getModeSmartCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_SMART);
    }

    public static byte[] getModeStrongeCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_STRONGER);
    }

    public static byte[] getModeStrongeCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_STRONGER);
    }

    public static byte[] getModeSaveCmd(byte devAdd,byte devNo,byte devType) {
        List<Pair<Byte, Byte>> devNoList=new ArrayList<>();
        devNoList.add(new Pair<>(devNo,devType));
        return productCmd(devAdd, devNoList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_SAVE);
    }

    public static byte[] getModeSaveCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_MODE, (byte) NewRiskControlConstants.MODE_SAVE);
    }

    /**
     * temp goes out unchecked as the data byte; no range is enforced here.
     */
    public static byte[] getTempCmd(byte devAdd,List<Pair<Byte,Byte>> deviceList,byte temp) {
        if (deviceList == null || deviceList.size() == 0)
            return null;
        return productCmd(devAdd, deviceList, CONTROL_TEMP, temp);
    }

    /**
     * Central frame builder behind every control and state command; returns null for a null or
     * empty list.
     */
    public static byte[] productCmd(byte devAdd,List<Pair<Byte,Byte>> dataList,byte functionCode,byte data) {
        if (dataList == null || dataList.size() == 0)
            return null;
        // Length is a four-byte header, two bytes per pair and one checksum byte, e.g. three pairs
        // give 11 bytes. Byte 3 stores the size cast to byte, so a count above 255 keeps only its
        // low eight bits.
        byte[] cmd = new byte[4 + dataList.size() * 2 + 1];
        cmd[0] = devAdd;
        cmd[1] = functionCode;
        cmd[2] = data;
        cmd[3] = (byte) dataList.size();
        // sum is a byte, so each += wraps modulo 256 and gives the same low eight bits as the int
        // sums elsewhere. Example: address 0x01, CONTROL_SWITCH 0x71, POWER_ON 0x01, one pair
        // (0x02, 0x03) sums to 1+113+1+1+2+3 = 121 = 0x79.
        byte sum = 0;
        sum += cmd[0];
        sum += cmd[1];
        sum += cmd[2];
        sum += cmd[3];
        int index = 4;
        for (Pair<Byte, Byte> item : dataList) {
            // Pair fields are Byte objects unboxed on assignment; a null element throws
            // NullPointerException.
            cmd[index] = item.first;
            cmd[index + 1] = item.second;
            sum += cmd[index];
            sum += cmd[index + 1];
            index++;
            index++;
        }

        cmd[cmd.length - 1] = sum;
        return cmd;
    }

    public static String getRunModeDesc(int mode){
        // Codes outside the six modes fall through the switch and return the empty string, not
        // null.
        String desc = "";
        switch (mode){
            case MODE_AUTO:
                desc = "自动";
                break;
            case MODE_REPLACE_CLOUND:
                desc = "换气";
                break;
            case MODE_CLOUND_OUT:
                desc = "排风";
                break;
            case MODE_SAVE:
                desc = "省电";
                break;
            case MODE_SMART:
                desc = "智能";
                break;
            case MODE_STRONGER:
                desc = "强劲";
                break;
        }
        return desc;
    }

    public static String getCloundSpeedDesc(int speed){
        // Cases are listed out of numeric order but each matches by value; an unknown speed
        // returns the empty string.
        String desc = "";
        switch (speed){
            case CLOUND_SPEED_AUTO:
                desc = "自动";
                break;
            case CLOUND_SPEED_HIGH:
                desc = "高速";
                break;
            case CLOUND_SPEED_MEDIUM_HIGH:
                desc = "中高速";
                break;
            case CLOUND_SPEED_MEDIUM_LOW:
                desc = "中低速";
                break;
            case CLOUND_SPEED_MEDIUM:
                desc = "中速";
                break;
            case CLOUND_SPEED_LOW:
                desc = "低速";
                break;
        }
        return desc;
    }

}
