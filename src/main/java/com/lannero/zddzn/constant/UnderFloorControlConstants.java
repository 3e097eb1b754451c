/*
 * Assembles byte command frames addressed to devices by (hostId, gateId) pairs, and holds
 * temperature bounds and two fixed query arrays. Every builder except getAllOnlineState hands a
 * command byte and a value to productCmd, which lays out [address, command, value, pair count,
 * pairs..., checksum]. The list overloads return null for a null or empty list, while the
 * single-pair overloads wrap their ids in a one-element list. getAllOnlineState builds a fixed
 * seven-byte frame on its own. Nothing holds state, so the methods can be called in any order.
 */
package com.lannero.zddzn.constant;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 地暖常量
 */
public class UnderFloorControlConstants {
    public static final int DEVICE_TYPE = 3;

    public static final byte[] QUERY_ONLINE_CUSTOM = new byte[]{0x01, 0x52, 0x02, -1, -1, -1, 0x52};

    public static final byte[] QUERY_STATUS_CUSTOM = new byte[]{0x01, 0x50, -1, -1, -1, -1, 0x4D};

    /**
     * 控制温度命令
     */
    public static final byte CONTROL_TEMP = (byte)0x82;
    /**
     * 控制命令
     */
    public static final byte CONTROL_SWITCH = (byte) 0x81;
    /**
     * 控制运行模式
     */
    public static final byte CONTROL_MODE = (byte)0x83;

    /**
     * 控制防冻命令
     */
    public static final byte CONTROL_COLD_PROTECT = (byte)0x84;
    /**
     * 开机状态
     */
    public static final byte POWER_ON = 0x01;
    /**
     * 关机状态
     */
    public static final byte POWER_OFF = 0x00;
    /**
     * 防冻状态打开
     */
    public static final byte COLD_PROTECT_OPEN = 0X01;
    /**
     * 防冻状态关闭
     */
    public static final byte COLD_PROTECT_CLOSE = 0X00;


    /**
     * Inclusive bounds used by checkTemprature; getTempCmd does not apply them itself.
     */
    public static final byte TEMP_MAX = 90;
    public static final byte TEMP_MIN = 5;


    /**
     * A null or empty list yields null rather than a frame, so callers must check the result
     * before sending it.
     */
    public static byte[] getPowerOnCmd(byte myAddr, List<Pair<Byte, Byte>> offLineIds) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        } else {
            return productCmd(myAddr, offLineIds, CONTROL_SWITCH, POWER_ON);
        }
    }

    /**
     * Always addresses exactly one pair, so the frame is 7 bytes long with a count byte of 1.
     */
    public static byte[] getPowerOnCmd(byte myAddr, byte hostId, byte gateId) {
        List<Pair<Byte, Byte>> offLineIds = new ArrayList<>();
        offLineIds.add(new Pair(hostId, gateId));
        return productCmd(myAddr, offLineIds, CONTROL_SWITCH, POWER_ON);
    }

    public static byte[] getPowerOffCmd(byte myAddr, List<Pair<Byte, Byte>> offLineIds) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        } else {
            return productCmd(myAddr, offLineIds, CONTROL_SWITCH, POWER_OFF);
        }
    }

    public static byte[] getPowerOffCmd(byte myAddr, byte hostId, byte gateId) {
        List<Pair<Byte, Byte>> offLineIds = new ArrayList<>();
        offLineIds.add(new Pair(hostId, gateId));
        return productCmd(myAddr, offLineIds, CONTROL_SWITCH, POWER_OFF);
    }


    /**
     * temp goes into the value byte exactly as given, so call checkTemprature first to keep it
     * within 5..90.
     */
    public static byte[] getTempCmd(byte myAddr, List<Pair<Byte, Byte>> offLineIds,byte temp) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        } else {
            return productCmd(myAddr, offLineIds, CONTROL_TEMP, temp);
        }
    }

    public static byte[] getTempCmd(byte myAddr, byte hostId, byte gateId,byte temp) {
        List<Pair<Byte, Byte>> offLineIds = new ArrayList<>();
        offLineIds.add(new Pair(hostId, gateId));
        return productCmd(myAddr, offLineIds, CONTROL_TEMP, temp);
    }

    public static byte[] getPowerOnColdProtectCmd(byte myAddr, List<Pair<Byte, Byte>> offLineIds) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        } else {
            return productCmd(myAddr, offLineIds, CONTROL_COLD_PROTECT, COLD_PROTECT_OPEN);
        }
    }

    public static byte[] getPowerOnColdProtectCmd(byte myAddr, byte hostId, byte gateId) {
        List<Pair<Byte, Byte>> offLineIds = new ArrayList<>();
        offLineIds.add(new Pair(hostId, gateId));
        return productCmd(myAddr, offLineIds, CONTROL_COLD_PROTECT, COLD_PROTECT_OPEN);
    }

    public static byte[] getPowerOffColdProtectCmd(byte myAddr, List<Pair<Byte, Byte>> offLineIds) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        } else {
            return productCmd(myAddr, offLineIds, CONTROL_COLD_PROTECT, COLD_PROTECT_CLOSE);
        }
    }

    public static byte[] getPowerOffColdProtectCmd(byte myAddr, byte hostId, byte gateId) {
        List<Pair<Byte, Byte>> offLineIds = new ArrayList<>();
        offLineIds.add(new Pair(hostId, gateId));
        return productCmd(myAddr, offLineIds, CONTROL_COLD_PROTECT, COLD_PROTECT_CLOSE);
    }

    public static byte[] getAllState(byte myAddr, List<Pair<Byte, Byte>> offLineIds) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        } else {
            return productCmd(myAddr, offLineIds, (byte) 0x52, (byte) 0xFF);
        }
    }

    public static byte[] getAllState(byte myAddr, byte hostId, byte gateId) {
        List<Pair<Byte, Byte>> offLineIds = new ArrayList<>();
        offLineIds.add(new Pair(hostId, gateId));
        return productCmd(myAddr, offLineIds, (byte) 0x52, (byte) 0x01);
    }

    /**
     * The frame is 4 header bytes, then 2 bytes per pair, then 1 checksum byte. The checksum is
     * the sum of all earlier bytes wrapped to 8 bits. Example: myAddr 0x01, cmd 0x81, value 0x01
     * and one pair (0x02, 0x03) give 01 81 01 01 02 03 89, because 1+129+1+1+2+3 = 137 = 0x89.
     */
    public static byte[] productCmd(byte myAddr, List<Pair<Byte, Byte>> offLineIds, byte cmd, byte cmdVal) {
        if (offLineIds == null || offLineIds.size() == 0) {
            return null;
        }

        byte[] bytes = new byte[4 + offLineIds.size() * 2 + 1];
        bytes[0] = myAddr;
        bytes[1] = cmd;
        bytes[2] = cmdVal;
        // The cast keeps only the low 8 bits of the size, and the compound addition into sum wraps
        // the same way.
        bytes[3] = (byte) offLineIds.size();

        byte sum = 0;
        sum += myAddr;
        sum += cmd;
        sum += cmdVal;
        sum += offLineIds.size();
        int index = 0;
        // first and second are Byte objects that get unboxed here, so a null element throws
        // NullPointerException. Ids appear in the frame in list order.
        for (Pair<Byte, Byte> pair : offLineIds) {
            bytes[4 + index] = pair.first;
            bytes[5 + index] = pair.second;
            sum += pair.first;
            sum += pair.second;
            index += 2;
        }
        bytes[bytes.length - 1] = sum;
        return bytes;
    }


    /**
     * 5 and 90 themselves pass; 4 and 91 return false.
     */
    public static boolean checkTemprature(int temp){
        if (temp >= TEMP_MIN && temp <= TEMP_MAX){
            return true;
        }
        return  false;
    }


    //online data
    public static byte[] getAllOnlineState(int hostId) {
        // This frame has no count byte. hostId is truncated to its low 8 bits. The checksum is
        // summed as an int and then cast, so it equals (hostId + 849) mod 256; for example, hostId
        // 1 gives 850 mod 256 = 0x52. The doubled plus is a unary plus and adds nothing.
        return new byte[]{(byte) hostId, (byte)0x52, (byte) 0x02, (byte)0xFF,(byte) 0XFF, (byte)0XFF, (byte) (hostId + 0x52 + 0x02+ 0XFF + + 0XFF + 0XFF)};
    }
}
