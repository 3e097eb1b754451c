/*
 * Computes an 8-bit CRC behind the java.util.zip.Checksum interface, so callers can feed it single
 * bytes, whole arrays or slices, then read or reset it like any other checksum. A 256-entry table
 * is built once when the class loads, and each input byte then costs one table lookup.
 */
package com.calrezo.hmapisdkv1.smartlink.esptochsdk.util;

import java.util.zip.Checksum;

/**
 * Checksum computation (CRC8)
 */
public class CRC8 implements Checksum {
	// Initial CRC value
	private static final short CRC_INITIAL = 0;

	// CRC polynomial value
	private static final short CRC_POLYNOM = 140;

	// Checksum from the data given to this class up to now
	private short value;

	// Values of the initial crc
	private final short init;

	// Map of known crc values
	private static final short[] crcTable = new short[256];
	static {
		// Each entry is built bit by bit: shift right, and XOR in the polynomial when a 1 bit
		// drops out. For i = 1 the steps give 140, 70, 35, 157, 194, 97, 188 and 94, so
		// crcTable[1] is 94.
		for (int i = 0; i < 256; i++) {
			int k = i;
			for (int j = 0; j < 8; j++) {
				final int c = k & 1;
				k >>>= 1;
				if (c != 0) {
					k ^= CRC_POLYNOM;
				}
			}
			crcTable[i] = (short) k;
		}
	}

	public CRC8() {
		init = CRC_INITIAL;
		value = CRC_INITIAL;
	}

	/**
	 * Returns current checksum value.
	 */
	@Override
	public long getValue() {
		return (long) (value & 0xFF);
	}

	/**
	 * Resets CRC8 to initial value.
	 */
	@Override
	public void reset() {
		value = init;
	}

	/**
	 * Updates the current CRC8 with the specified value.
	 */
	@Override
	public void update(int b) {
		byte[] bs = new byte[1];
		bs[0] = (byte) b;
		update(bs, 0, 1);
	}

	/**
	 * Updates the current CRC8 with the specified array of bytes.
	 */
	@Override
	public void update(byte[] bytes) {
		update(bytes, 0, bytes.length);
	}

	/**
	 * Updates the current CRC8 with the specified array of bytes.
	 */
	@Override
	public void update(byte[] bytes, int off, int len) {
		for (int i = 0; i < len; i++) {
			byte b = bytes[off + i];
			// Only the low byte of value counts. The & 0xFF removes the sign extension of b and
			// the bits shifted up, and getValue masks again. Starting from 0, feeding byte 1 gives
			// 94.
			value = (short) ((value << 8) ^ crcTable[(value ^ (b)) & 0xFF]);
		}
	}
}
