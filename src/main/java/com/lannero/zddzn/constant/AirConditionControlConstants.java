/*
 * Builds the byte frames sent to air-conditioning units and checks the values that go into them.
 * Control frames come from productCmd: a centre id, a control code, a command value, a device
 * count, one type/address byte pair per device, and a last byte holding the low 8 bits of the sum
 * of all earlier bytes. The power, mode, speed and temperature methods only choose the control
 * code and value. Their single-device forms wrap one pair into a list first. The query builders
 * use a similar layout, some with CanDeviceConstants.CANBEE_GATE_ID in place of a caller's centre
 * id. The check and description methods accept or name the same mode, speed and temperature codes
 * that the builders send.
 */
package com.lannero.zddzn.constant;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AirConditionControlConstants {

    public static final byte[] QUERY_ONLINE_CUSTOM = new byte[]{0x01, 0x50, 0x02, (byte)0xFF, (byte)0xFF, (byte)0xFF, 0x50};
    public static final byte[] QUERY_STATUS_CUSTOM = new byte[]{0x01, 0x50, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, 0x4D};

    /**
     * Placed at byte 3 of the two single-device query frames, the byte where productCmd frames
     * carry the device count.
     */
    public static final int DEVICE_TYPE = 1;

    /****************************** 运行模式 ***********************************/
    public static final byte MODE_COLD = 0x01;
    /**
     * The four run-mode codes are distinct single bits, and checkRunMode accepts and
     * getRunModeDesc names exactly these. Three of the four differ from the mode codes in
     * CloundControlConstants, so the two sets are not interchangeable.
     */
    public static final byte MODE_HOT = 0x08;
    public static final byte MODE_CLOUND = 0x04;
    public static final byte MODE_DEHUMIDIFY = 0x02;
    /****************************** 云服送风速度 ***********************************/
    public static final byte CLOUND_HIGH = 0x01;
    /**
     * Speed codes take the values 1 to 5. checkSpeedMode accepts and getCloundSpeedDesc names
     * exactly these five, and each has a single-device and a list builder.
     */
    public static final byte CLOUND_MEDIUM = 0x02;
    public static final byte CLOUND_MEDIUM_HIGH = 0x03;
    public static final byte CLOUND_LOW = 0x04;
    public static final byte CLOUND_MEDIUM_LOW = 0x05;

    //POWER 开关 1开机 0关机
    public static final byte POWER_OFF = 0;
    public static final byte POWER_ON = 1;

    /**
     * 控制开关指令
     */
    public static final byte CONTROL_SWITCH = 0x31;

    /**
     * 控制温度指令
     */
    public static final byte CONTROL_TEMP = 0x32;

    /**
     * 控制运行模式指令
     */
    public static final byte CONTROL_MODE = 0x33;

    /**
     * 控制云服风速指令
     */
    public static final byte CONTROL_SPEED = 0x34;

    /**
     * 控制云服风向
     */
    public static final byte CONTROL_SPEED_DIRECTION = 0x35;

    /**
     * 湿度
     */
    public static final byte CONTROL_HUMIDITY = 0x36;

    /**
     * 洁净
     */
    public static final byte CONTROL_CLEAN = 0x37;

    //最高温度
    public static final byte TEMP_MAX = 30;
    //最低温度
    public static final byte TEMP_MIN = 16;

    /**
     * Takes an int, so a caller can pass a widened value. It returns true only for 1 through 5;
     * for example, 0 or 6 gives false.
     */
    public static boolean checkSpeedMode(int speedMode) {
        if (speedMode != CLOUND_HIGH && speedMode != CLOUND_MEDIUM && speedMode != CLOUND_MEDIUM_HIGH && speedMode != CLOUND_LOW
                && speedMode != CLOUND_MEDIUM_LOW) {
            return false;
        }

        return true;
    }

    /**
     * Inclusive range check: 16 and 30 pass, 15 and 31 fail. The temperature builders below do not
     * call it themselves.
     */
    public static boolean checkTemprature(int temperature) {
        if (temperature < TEMP_MIN || temperature > TEMP_MAX) {
            return false;
        }

        return true;
    }


    /**
     * True only for the four MODE_* codes 0x01, 0x02, 0x04 and 0x08; a combination such as 0x03 is
     * rejected.
     */
    public static boolean checkRunMode(int runmode){

        if(runmode != MODE_COLD && runmode != MODE_HOT && runmode != MODE_CLOUND && runmode != MODE_DEHUMIDIFY){

            return false;
        }

        return true;
    }

    /**
     * Builds one status query for a list of devices: gate id, 0x50, 0x0F, device count, the pairs,
     * then the checksum. It returns null for a null or empty list. With gate id 1 and one pair (1,
     * 2), the sum is 1+0x50+0x0F+1+1+2 = 100, giving {01 50 0F 01 01 02 64}.
     */
    public static byte[] getQueryDeviceStatusCmd(List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        // Four header bytes, two bytes per device and one checksum byte. The count written at byte
        // 3 is cast to byte, so it holds only the low 8 bits of the list size.
        byte[] cmd = new byte[5+deviceInfos.size()*2];
        int sum = CanDeviceConstants.CANBEE_GATE_ID+0x50+0x0F + deviceInfos.size();
        cmd[0] = CanDeviceConstants.CANBEE_GATE_ID;
        cmd[1] = 0x50;
        cmd[2] = 0x0F;
        cmd[3] = (byte)deviceInfos.size();
        for (int i = 0;i<deviceInfos.size();i++){
            Pair<Byte,Byte> pair = deviceInfos.get(i);
            // Byte values are signed, so 0x80 to 0xFF add negatively, but the low 8 bits kept at
            // the end match an unsigned sum. A null element in a pair fails unboxing with a
            // NullPointerException.
            sum += pair.first+pair.second;
            cmd[4+i*2] = pair.first;
            cmd[5+i*2] = pair.second;
        }
        // Only the low 8 bits of the running int sum are kept as the checksum.
        cmd[cmd.length-1] = (byte)sum;
        return cmd;
    }

    /**
     * Same layout and checksum as the status-list query, but with 0x02 at byte 2. It returns null
     * for a null or empty list.
     */
    public static byte[] getQueryDeviceOnlineCmd(List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        byte[] cmd = new byte[5+deviceInfos.size()*2];
        int sum = CanDeviceConstants.CANBEE_GATE_ID+0x50+0x02 + 0x01;
        cmd[0] = CanDeviceConstants.CANBEE_GATE_ID;
        cmd[1] = 0x50;
        cmd[2] = 0x02;
        // Byte 3 is fixed at 0x01 and summed as such whatever the list size. The pairs still fill
        // bytes 4 onward, and the array grows by two per device.
        cmd[3] = 0x01;
        for (int i = 0;i<deviceInfos.size();i++){
            Pair<Byte,Byte> pair = deviceInfos.get(i);
            sum += pair.first+pair.second;
            cmd[4+i*2] = pair.first;
            cmd[5+i*2] = pair.second;
        }
        cmd[cmd.length-1] = (byte)sum;
        return cmd;
    }

    /**
     * 获取单个设备全部状态信息命令
     *
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getQuerySingleDeviceStatusCmd(byte targetType, byte targetAddr) {
        // Fixed 7-byte frame with DEVICE_TYPE at byte 3. With gate id 1, type 1 and address 2, the
        // sum is 1+0x50+0x01+1+1+2 = 86, so the last byte is 0x56.
        int sum = CanDeviceConstants.CANBEE_GATE_ID + 0x50 + 0x01 + DEVICE_TYPE + targetType + targetAddr;
        return new byte[]{CanDeviceConstants.CANBEE_GATE_ID, 0x50, 0x01, DEVICE_TYPE, targetType, targetAddr, (byte) sum};
    }

    /**
     * 获取单个设备在线信息命令
     *
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getQuerySingleDeviceOnlineCmd(byte targetType, byte targetAddr) {
        // Differs from the status form only in byte 2 (0x02), so the checksum is one higher for
        // the same inputs: 87, or 0x57, for gate id 1, type 1 and address 2.
        int sum = CanDeviceConstants.CANBEE_GATE_ID + 0x50 + 0x02 + DEVICE_TYPE + targetType + targetAddr;
        return new byte[]{CanDeviceConstants.CANBEE_GATE_ID, 0x50, 0x02, DEVICE_TYPE, targetType, targetAddr, (byte) sum};
    }

    /**
     * 关闭单个指定设备
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getPowerOffCmd(byte centerId, byte targetType, byte targetAddr) {
        // Single-device builders wrap their one type/address pair in a new list, so they share
        // productCmd's frame and checksum logic with the list forms.
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_SWITCH, POWER_OFF);
    }

    /**
     * 打开多个设备
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getPowerOnCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        // Returns null before reaching productCmd for a null or empty list; productCmd would
        // return null for these too.
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SWITCH, POWER_ON);
    }

    /**
     * 打开某个设备
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getPowerOnCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_SWITCH, POWER_ON);
    }

    /**
     * 关闭多个设备
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getPowerOffCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SWITCH, POWER_OFF);
    }

    /**
     * 制冷模式单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getColdControlCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        // Mode frames put CONTROL_MODE at byte 1 and the mode code at byte 2. A cold frame for
        // device (1, 2) with centre id 1 sums to 1+0x33+1+1+1+2 = 57, giving {01 33 01 01 01 02
        // 39}.
        return productCmd(centerId, list, CONTROL_MODE, MODE_COLD);
    }

    /**
     * 制冷模式批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getColdControlCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_MODE, MODE_COLD);
    }

    /**
     * 制热模式单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getHotControlCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_MODE, MODE_HOT);
    }

    /**
     * 制热模式批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getHotControlCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_MODE, MODE_HOT);
    }

    /**
     * 送风模式单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getCloundControlCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_MODE, MODE_CLOUND);
    }

    /**
     * 送风模式批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getCloundControlCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_MODE, MODE_CLOUND);
    }

    /**
     * 除湿模式单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getHudimifyControlCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_MODE, MODE_DEHUMIDIFY);
    }

    /**
     * 除湿模式批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getHudimifyControlCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_MODE, MODE_DEHUMIDIFY);
    }

    /**
     * 云服高风速单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getCloundSpeedHighCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        // Speed frames put CONTROL_SPEED at byte 1. For centre id 1 and device (1, 2), the
        // high-speed frame sums to 58 and ends in 0x3A.
        return productCmd(centerId, list, CONTROL_SPEED, CLOUND_HIGH);
    }

    /**
     * 云服高风速批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getCloundSpeedHighCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SPEED, CLOUND_HIGH);
    }

    /**
     * 云服中风速单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getCloundSpeedMediumCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_SPEED, CLOUND_MEDIUM);
    }

    /**
     * 云服中风速批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getCloundSpeedMediumCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SPEED, CLOUND_MEDIUM);
    }

    /**
     * 云服低风速单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getCloundSpeedLowCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_SPEED, CLOUND_LOW);
    }

    /**
     * 云服低风速批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getCloundSpeedLowCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SPEED, CLOUND_LOW);
    }

    /**
     * 云服中高风速单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getCloundSpeedMediumHighCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_SPEED, CLOUND_MEDIUM_HIGH);
    }

    /**
     * 云服中高风速批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getCloundSpeedMediumHighCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SPEED, CLOUND_MEDIUM_HIGH);
    }

    /**
     * 云服中低风速批量设备操作
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getCloundSpeedMediumLowCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos) {
        if(deviceInfos == null || deviceInfos.size() == 0){
            return null;
        }
        return productCmd(centerId, deviceInfos, CONTROL_SPEED, CLOUND_MEDIUM_LOW);
    }

    /**
     * 云服中低风速单个设备操作
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getCloundSpeedMediumLowCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_SPEED, CLOUND_MEDIUM_LOW);
    }

    /**
     * 单个设备温度控制
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getTempControlCmd(byte centerId, byte targetType, byte targetAddr, byte speed) {
        // speed goes into byte 2 after CONTROL_TEMP with no range test here; checkTemprature holds
        // the separate 16 to 30 test. For centre id 1, device (1, 2) and 24, the sum is
        // 1+0x32+24+1+1+2 = 79, so the frame ends in 0x4F.
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        return productCmd(centerId, list, CONTROL_TEMP, speed);
    }

    /**
     * 批量设备温度控制
     * @param centerId
     * @param deviceInfos
     * @return
     */
    public static byte[] getTempControlCmd(byte centerId, List<Pair<Byte, Byte>> deviceInfos, byte speed) {
        // Has no null or empty guard of its own; productCmd returns null for those lists.
        return productCmd(centerId, deviceInfos, CONTROL_TEMP, speed);
    }


    /**
     * 获取单个设备状态信息指令
     * @param centerId
     * @param targetType
     * @param targetAddr
     * @return
     */
    public static byte[] getSingleDeviceStateCmd(byte centerId, byte targetType, byte targetAddr) {
        List<Pair<Byte, Byte>> list = new ArrayList<>();
        list.add(new Pair<>(targetType, targetAddr));
        // Reuses productCmd with 0x50 as the control byte and 0x01 as the command. The frame is
        // {centreId, 0x50, 0x01, 0x01, type, addr, sum}, where byte 3 is the device count of one.
        return productCmd(centerId, list, (byte) 0x50, (byte) 0x01);
    }

    /**
     * 获取所有设备状态信息指令
     * @param centerId
     * @return
     */
    public static byte[] getAllDeviceStateCmd(byte centerId) {
        // Targets every device with 0xFF in the three target bytes. The int sum keeps only its low
        // byte: with centre id 1 it is 1+0x50+0x02+3*0xFF = 848, stored as 0x50.
        return new byte[]{centerId, 0x50, 0x02, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) (centerId + 0x50 + 0x02 + 0xFF + 0xFF + 0xFF)};
    }

    /**
     * 获取单个设备状态信息指令
     * @param centerId
     * @return
     */
    public static byte[] getSingleDeviceStateCmd(byte centerId) {
        // All four bytes after 0x50 are 0xFF. With centre id 1, the sum is 1+0x50+4*0xFF = 1101,
        // stored as its low byte 0x4D.
        return new byte[]{centerId, 0x50, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) (centerId + 0x50 + 0xFF + 0xFF + 0xFF + 0xFF)};
    }

    //根据指令类型，指令执行参数，用户选择的目标设备产生代码
    public static byte[] productCmd(byte centerId,List<Pair<Byte, Byte>> selectedDevices,byte controlType,byte commandType){

        // A null or empty selection gives null rather than a frame with a zero count; the list
        // form of getTempControlCmd relies on this.
        if(selectedDevices == null || selectedDevices.size() == 0){
            return null;
        }

        //sum为累加字段
        byte sum = 0x00;
        //创建报文
        byte[] cmds = new byte[5+selectedDevices.size() * 2];
        // Layout: centre id, control code, command value, count, then pairs from byte 4 and the
        // checksum last. A 3-device selection gives an 11-byte frame.
        cmds[0] = centerId;
        cmds[1] = controlType;
        cmds[2] = commandType;
        cmds[3] = (byte)selectedDevices.size();
        // sum is a byte, so += casts back each time and the value wraps, which leaves the same low
        // 8 bits as summing in an int. Centre id 1, CONTROL_SWITCH, POWER_ON and one device (1, 2)
        // give 1+0x31+1+1+1+2 = 55, so the frame ends in 0x37.
        sum += centerId + controlType + commandType +selectedDevices.size();
        int targetIndex = 0;
        for (Pair<Byte, Byte> pair:selectedDevices){

            // Pairs fill consecutive slots in list order: device i's type goes to 4+2i and its
            // address to 5+2i.
            cmds[4+targetIndex * 2] = pair.first;
            cmds[4+targetIndex * 2+1] = pair.second;
            sum += pair.first+pair.second;//累加上
            targetIndex++;
        }
        cmds[cmds.length-1] = sum;
        return cmds;
    }

    public static String getCloundSpeedDesc(int cloundSpeedState) {

        String desc = "";

        // Unknown values, including 0, match no case and return the empty string.
        switch (cloundSpeedState){

            case CLOUND_HIGH:
                desc = "高速";
                break;
            case CLOUND_MEDIUM:
                desc = "中速";
                break;
            case CLOUND_MEDIUM_HIGH:
                desc = "中高速";
                break;
            case CLOUND_LOW:
                desc = "低速";
                break;
            case CLOUND_MEDIUM_LOW:
                desc = "中低速";
                break;
        }

        return desc;
    }

    public static String getRunModeDesc(int runmode) {

        String desc = "";

        // Only the four MODE_* codes get a label; any other value returns the empty string.
        switch (runmode) {
            case MODE_COLD:
                desc = "制冷";
                break;
            case MODE_DEHUMIDIFY:
                desc = "除湿";
                break;
            case MODE_HOT:
                desc = "制热";
                break;
            case MODE_CLOUND:
                desc = "送风";
                break;

        }

        return desc;
    }

    /**
     * 获取所有设备可控命令
     *
     * @param centerId
     * @param controlType
     * @param controlCmd
     * @return
     */
    public static byte[] getControlAllCmd(byte centerId, byte controlType, byte controlCmd) {
        // Same 7-byte shape as getAllDeviceStateCmd, but with the caller's control code and value.
        // Centre id 1, CONTROL_SWITCH and POWER_ON sum to 1+0x31+1+3*0xFF = 816, stored as 0x30.
        return new byte[]{centerId, controlType, controlCmd, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) (centerId + controlType + controlCmd + 0xFF + 0xFF + 0xFF)};
    }

}
