/*
 * Converts numeric address forms to and from text: the Wi-Fi interface's integer address becomes
 * an InetAddress, a colon-separated BSSID becomes bytes, and a run of bytes becomes an address.
 * When an address cannot be parsed, the method prints the stack trace and returns null.
 */
package com.calrezo.hmapisdkv1.smartlink.esptochsdk.util;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EspNetUtil {

	private static String __formatString(int paramInt) {
		byte[] arrayOfByte = __intToByteArray(paramInt);
		int i = arrayOfByte.length - 1;
		String result = "";
		while (i >= 0) {
			int k = arrayOfByte[i] & 0xff;
			result = result + k;
			if (i > 0)
				result = result + ".";
			i--;
		}
		return result;
	}

	public static InetAddress getLocalInetAddress(Context paramContext) {
		try {
			int k = ((WifiManager) paramContext.getApplicationContext()
					.getSystemService("wifi")).getConnectionInfo()
					.getIpAddress();
			// The string is always a dotted numeric literal, so getByName parses it and does no
			// name lookup.
			InetAddress address = InetAddress.getByName(__formatString(k));
			return address;
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
	}

	private static byte[] __intToByteArray(int paramInt) {
		byte[] arrayOfByte = new byte[4];
		for (int i = 0; i < arrayOfByte.length; i++)
			arrayOfByte[i] = ((byte) (0xFF & paramInt >>> (-1 + arrayOfByte.length - i)
					* 8));
		return arrayOfByte;
	}

	public static byte[] parseBssid2bytes(String bssid) {
		String[] bssidSplits = bssid.split(":");
		byte[] result = new byte[bssidSplits.length];
		for (int i = 0; i < bssidSplits.length; ++i) {
			// Each part is parsed as hex and then cast, so "ff" becomes byte -1. A part that is
			// not hex throws NumberFormatException.
			result[i] = (byte) Integer.parseInt(bssidSplits[i], 16);
		}
		return result;
	}

	/**
	 * parse InetAddress from byte array.
	 * 
	 * @return null if there are exception when parsing
	 */
	public static InetAddress parseInetAddr(byte[] inetAddrBytes, int from,
			int count) {
		StringBuilder inetAddrSB = new StringBuilder();
		for (int i = 0; i < count; ++i) {
			inetAddrSB.append(Integer.toString(0xff & inetAddrBytes[from + i]));
			if (i != count - 1) {
				inetAddrSB.append('.');
			}
		}
		try {
			return InetAddress.getByName(inetAddrSB.toString());
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return null;
		}
	}

}
