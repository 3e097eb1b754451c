/*
 * Builds fixed 10-byte control frames, each of which sets a single field. Every builder puts
 * CanDeviceConstants.CANBEE_GATE_ID at byte 0 and writes its value into one slot from 1 to 5. It
 * fills the rest of bytes 1 to 8 with 0xFF and ends with the low byte of the sum of bytes 0 to 8.
 * Check and description methods cover the mode, speed and direction codes that go into those
 * slots.
 */
package com.lannero.zddzn.constant;

public class CloundControlConstants {

    /****************************** 运行模式 ***********************************/
    public static final byte MODE_COLD = 0x02;
    /**
     * Only MODE_CLOUND (0x04) has the same value as in AirConditionControlConstants. Cold, hot and
     * dehumidify use different codes there, so the two sets are not interchangeable.
     */
    public static final byte MODE_HOT = 0x01;
    public static final byte MODE_CLOUND = 0x04;
    public static final byte MODE_DEHUMIDIFY = 0x08;
    /****************************** 风速 ***********************************/
    public static final byte CLOUND_AUTO = 0x00;
    /**
     * Speed codes are 0 to 3; checkSpeed accepts and getCloundSpeedDesc names all four.
     */
    public static final byte CLOUND_HIGH = 0x03;
    public static final byte CLOUND_MEDIUM = 0x02;
    public static final byte CLOUND_LOW = 0x01;

    /****************************** 风向 ***********************************/
    public static final byte CLOUND_DIRECTION_NONE = 0x00;
    /**
     * checkAnger accepts exactly the five direction codes 0, 1, 2, 4 and 7, and
     * getCloundDirectionDesc names each of them.
     */
    public static final byte CLOUND_DIRECTION_SMALL_ANGER = 0x01;
    public static final byte CLOUND_DIRECTION_MEDIUM_ANGER = 0x02;
    public static final byte CLOUND_DIRECTION_BIG_ANGER = 0x04;
    public static final byte CLOUND_DIRECTION_ACTION = 0x07;

    public static final byte[] QUERY_ONLINE_CUSTOM = new byte[]{0x01, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xF9};
    public static final byte[] QUERY_STATUS_CUSTOM = new byte[]{0x01, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xF9};
    public static final int DEVICE_TYPE = 0;
    //POWER 开关 1开机 0关机
    public static final byte POWER_OFF = 0;
    public static final byte POWER_ON = 1;

    //最高温度
    public static final byte TEMP_MAX = 28;
    //最低温度
    public static final byte TEMP_MIN = 18;

    public static byte[] getPowerSwitch(boolean isPowerOn) {
        byte[] bytes = new byte[10];
        bytes[0] = CanDeviceConstants.CANBEE_GATE_ID;
        // Byte 1 carries only 0x01 or 0x00. With gate id 1 and power on, the signed sum is
        // 1+1+7*(-1) = -5, so byte 9 is 0xFB.
        bytes[1] = isPowerOn ? (byte) 0x01 : (byte) 0x00;
        for (int i = 2; i < 9; i++) {
            bytes[i] = (byte) 0xFF;
        }
        int sum = 0;
        // Bytes are signed, so each 0xFF adds -1, yet the low 8 bits match an unsigned sum. The
        // loop stops before index 9, so the checksum slot is not counted.
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        bytes[9] = (byte) sum;
        return bytes;
    }

    public static byte[] getMode(byte mode) {
        byte[] bytes = new byte[10];
        bytes[0] = CanDeviceConstants.CANBEE_GATE_ID;
        for (int i = 1; i < 9; i++) {
            // Index 2 takes the mode, and indices 1 and 3 to 8 become 0xFF. For MODE_COLD and gate
            // id 1, the sum is 1+2-7 = -4, stored as 0xFC.
            if (i != 2) {
                bytes[i] = (byte) 0xFF;
            } else {
                bytes[i] = mode;
            }
        }
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        bytes[9] = (byte) sum;
        return bytes;
    }

    public static boolean checkRunMode(int runmode){

        // Accepts exactly 0x01, 0x02, 0x04 and 0x08. This is the same set of numbers
        // AirConditionControlConstants accepts, though three of them map to different modes there.
        if(runmode != MODE_COLD && runmode != MODE_HOT && runmode != MODE_CLOUND && runmode != MODE_DEHUMIDIFY){

            return false;
        }

        return true;
    }

    public static String getRunModeDesc(int runmode) {

        String desc = "";

        // Unlisted values return the empty string.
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
    //报文共10字节：第1字节为设备ID，第2字节开关，第3字节运行模式，
    //第4字节温度，第5字节风速，第6字节风向，不控制的字节填0xFF，
    //第10字节为前9字节的累加和校验
    public static byte[] getDeviceTemp(int temp) {
        byte[] bytes = new byte[10];
        bytes[0] = CanDeviceConstants.CANBEE_GATE_ID;
        for (int i = 1; i < 9; i++) {
            if (i != 3) {
                bytes[i] = (byte) 0xFF;
            } else {
                // (byte) keeps only the low 8 bits, and no range test runs here. 24 goes in as
                // 0x18, and with gate id 1 the frame sums to 1+24-7 = 18, so byte 9 is 0x12.
                bytes[i] = (byte) temp;
            }
        }
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        bytes[9] = (byte) sum;
        return bytes;
    }

    public static boolean checkTemprature(int temperature) {
        // The literals 18 and 28 equal TEMP_MIN and TEMP_MAX; both ends pass.
        if (temperature < 18 || temperature > 28) {
            return false;
        }

        return true;
    }

    public static byte[] getCloundSpeed(byte speed) {
        byte[] bytes = new byte[10];
        bytes[0] = CanDeviceConstants.CANBEE_GATE_ID;
        for (int i = 1; i < 9; i++) {
            // Index 4 takes the speed; the checksum loop is the same as in the other builders.
            if (i != 4) {
                bytes[i] = (byte) 0xFF;
            } else {
                bytes[i] = speed;
            }
        }
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        bytes[9] = (byte) sum;
        return bytes;
    }

    public static boolean checkSpeed(int speed) {
        // True for 0 through 3 only; for example, 4 gives false.
        if(speed == CLOUND_AUTO || speed == CLOUND_LOW || speed == CLOUND_MEDIUM || speed == CLOUND_HIGH) {
            return true;
        }

        return false;
    }

    public static byte[] getCloundDirection(byte direction) {
        byte[] bytes = new byte[10];
        bytes[0] = CanDeviceConstants.CANBEE_GATE_ID;
        for (int i = 1; i < 9; i++) {
            // Index 5 takes the direction code, the highest slot any builder here writes, so
            // indices 6 to 8 are 0xFF in every frame.
            if (i != 5) {
                bytes[i] = (byte) 0xFF;
            } else {
                bytes[i] = direction;
            }
        }
        int sum = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            sum += bytes[i];
        }
        bytes[9] = (byte) sum;
        return bytes;
    }

    public static boolean checkAnger(int anger) {

        // 3, 5 and 6 are rejected even though they lie between accepted values.
        if(anger == CLOUND_DIRECTION_NONE ||
        anger == CLOUND_DIRECTION_SMALL_ANGER ||
        anger == CLOUND_DIRECTION_MEDIUM_ANGER ||
        anger == CLOUND_DIRECTION_BIG_ANGER ||
        anger == CLOUND_DIRECTION_ACTION) {
            return true;
        }

        return false;
    }

    public static String getCloundDirectionDesc(int cloundDirectionState) {

        String desc = "";

        // Unlisted codes return the empty string, while CLOUND_DIRECTION_NONE (0) still gets a
        // label.
        switch (cloundDirectionState) {

            case CLOUND_DIRECTION_SMALL_ANGER:
                desc = "小角度";
                break;
            case CLOUND_DIRECTION_MEDIUM_ANGER:
                desc = "中角度";
                break;
            case CLOUND_DIRECTION_BIG_ANGER:
                desc = "大角度";
                break;
            case CLOUND_DIRECTION_NONE:
                desc = "无导风板";
                break;
            case CLOUND_DIRECTION_ACTION:
                desc = "摆动";
                break;
        }
        return desc;
    }

    public static String getCloundSpeedDesc(int cloundSpeedState){

        String desc = "";

        // Covers 0 to 3; any other value returns the empty string.
        switch (cloundSpeedState){
            case CLOUND_AUTO:
                desc = "自动";
                break;
            case CLOUND_HIGH:
                desc = "高速";
                break;
            case CLOUND_LOW:
                desc = "低速";
                break;
            case CLOUND_MEDIUM:
                desc = "中速";
                break;
        }

        return desc;
    }

}
