package com.bw.smartlife.sdk.utils;

/**
 * Hex text helpers for the frame's length field.
 */
public class HexUtil {

	/**
	 * "0014" gives {0x00, 0x14}. Text of odd length or with a non-hex character gives null.
	 */
	public static byte[] hexString2Bytes(String hex) {
		if (hex == null || hex.length() % 2 != 0) {
			return null;
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			int high = Character.digit(hex.charAt(2 * i), 16);
			int low = Character.digit(hex.charAt(2 * i + 1), 16);
			if (high < 0 || low < 0) {
				return null;
			}
			bytes[i] = (byte) ((high << 4) + low);
		}
		return bytes;
	}

	/**
	 * value in hex, left-padded with '0' to length digits: (20, 4) gives "0014".
	 */
	public static String int2HexString(int value, int length) {
		StringBuilder hex = new StringBuilder(Integer.toHexString(value));
		while (hex.length() < length) {
			hex.insert(0, '0');
		}
		return hex.toString();
	}
}
