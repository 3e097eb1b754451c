/*
 * Frames commands for the wired gateway and reads numbers back out of byte arrays. A command
 * builder such as getTerminalControlData lays out its data with the byte helpers, and allData
 * wraps head and data with the header, the length and the CRC. gethostId and bytesToInt read
 * big-endian ids back out.
 */
package com.lannero.zddzn.utils;

import com.lannero.zddzn.bean.local.HostBean;
import com.lannero.zddzn.bean.local.HostTerminalInfoBean;
import com.lannero.zddzn.constant.SocketPackConstant;

import java.nio.charset.StandardCharsets;

/**
 * Builds and reads the packets of the wired (CAN/485) gateway. A packet is
 * AA 5A | length (2 bytes) | head (7 bytes: 00 00 00 02, type, event, 01) | data | CRC16 (2 bytes),
 * where length counts head and data and the CRC (MODBUS, low byte first) covers them. So the type
 * stands at byte 8, the event at 9 and, in a reply, the result at 10; data begins at byte 11,
 * usually with its own length byte, then the host id (bytes 12 to 15) and the gateway id (16 to
 * 19), big-endian, and the node (20).
 */
public class SendDataUtils {

    public static byte[] addBytes(byte[] first, byte[] second) {
        // When one side is null the other array itself is returned, not a copy; both null gives
        // null.
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        byte[] all = new byte[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** A whole packet of the head and the data. */
    public static byte[] allData(byte[] head, byte[] data) {
        byte[] body = addBytes(head, data);
        // For a 7-byte head and 4 bytes of data, the body is 11 bytes and the length field is 00
        // 0B. The packet puts the header before these and two CRC bytes after.
        byte[] packet = addBytes(SocketPackConstant.SEND_HEADER_CODE, intToBytes2_juju(body.length));
        return addBytes(addBytes(packet, body), crc16(head, data));
    }

    /** CRC-16/MODBUS over the two arrays one after the other, low byte first. */
    public static byte[] crc16(byte[] head, byte[] data) {
        // Starts at 0xFFFF and shifts right with the reflected polynomial 0xA001. Over the ASCII
        // bytes of "123456789" it ends at 0x4B37 and returns {0x37, 0x4B}; with both arrays null
        // or empty it returns {0xFF, 0xFF}.
        int crc = 0xFFFF;
        for (byte[] part : new byte[][]{head, data}) {
            if (part == null) {
                continue;
            }
            for (byte b : part) {
                crc ^= b & 0xFF;
                for (int i = 0; i < 8; i++) {
                    crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
                }
            }
        }
        return new byte[]{(byte) crc, (byte) (crc >>> 8)};
    }

    /** Four bytes, big-endian. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Two bytes, big-endian (a port, say). */
    public static byte[] intToBytes2_juju(int value) {
        // Only the low 16 bits survive: 70000 (0x11170) gives 11 70.
        return new byte[]{(byte) (value >>> 8), (byte) value};
    }

    /** A length (or a node id) as its one byte. */
    public static byte[] length2byteArray(int length) {
        // Only the low byte is kept: 200 gives 0xC8, and 256 gives 0.
        return new byte[]{(byte) length};
    }

    /** The big-endian int of four bytes. */
    public static int bytesToInt(byte[] bytes) {
        return gethostId(bytes, 0);
    }

    /** The big-endian int of the four bytes at offset (a host or gateway id). */
    public static int gethostId(byte[] bytes, int offset) {
        // Needs offset+3 to lie within the array, else it throws ArrayIndexOutOfBoundsException.
        // Bytes 00 00 01 02 give 258, and a first byte of 0x80 or more gives a negative int.
        return ((bytes[offset] & 0xFF) << 24) | ((bytes[offset + 1] & 0xFF) << 16)
                | ((bytes[offset + 2] & 0xFF) << 8) | (bytes[offset + 3] & 0xFF);
    }

    public static byte[] stringToAscii(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.US_ASCII);
    }

    /** The eight bits of a byte, lowest first, as bytes of 0 or 1. */
    public static byte[] byteToBitArray(byte b) {
        byte[] bits = new byte[8];
        for (int i = 0; i < 8; i++) {
            // For 0x05 the result is {1, 0, 1, 0, 0, 0, 0, 0}.
            bits[i] = (byte) ((b >> i) & 1);
        }
        return bits;
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                // Upper case, two digits per byte: {0x0A, 0xFF} gives "0AFF", and null gives an
                // empty string.
                hex.append(String.format("%02X", b & 0xFF));
            }
        }
        return hex.toString();
    }

    /**
     * Switches a terminal's light (channel, from 1; 0 for all) on or off: a CONTROL_TERMINAL_DATA
     * packet with the data length, host, gateway, node, channel and 1 for on or 0 for off. The
     * terminal comes from the host bean, or else from the button's terminal info.
     */
    public static byte[] getTerminalControlData(int channel, boolean on, HostBean hostBean, HostTerminalInfoBean terminalInfo) {
        // The host bean wins when present; with both null, the terminal info lookup throws
        // NullPointerException.
        int hostId = hostBean != null ? hostBean.getHostId() : terminalInfo.getHostId();
        int gatewayId = hostBean != null ? hostBean.getGatewayId() : terminalInfo.getGatewayId();
        int nodeId = hostBean != null ? hostBean.getNodeId() : terminalInfo.getNodeId();
        byte[] data = addBytes(intToBytes(hostId), intToBytes(gatewayId));
        // The data is 4 + 4 + 3 = 11 bytes, so a length byte of 11 leads it. The node and channel
        // keep only their low byte.
        data = addBytes(data, new byte[]{(byte) nodeId, (byte) channel, (byte) (on ? 1 : 0)});
        return allData(SocketPackConstant.CONTROL_TERMINAL_DATA, addBytes(length2byteArray(data.length), data));
    }
}
