/*
 * Produces lowercase hex MD5 digests and a reversible XOR scrambling of strings. xorEncode and
 * xorDecode apply the same per-character XOR, so either one undoes the other.
 */
package com.torbetro.mall.utils;

import java.security.MessageDigest;

public class HashUtils {

	public static String md5(String password) {
		String newPasswordString = null;
		char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
		try {
			MessageDigest algorithm = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so non-ASCII input hashes by that
			// encoding.
			byte[] newPassword = algorithm.digest(password.getBytes());
			char[] str = new char[newPassword.length * 2];
			int k = 0;
			for (byte byte0 : newPassword) {
				// The high nibble comes first, then the low one, so byte 0xA3 becomes "a3". A
				// 16-byte digest yields 32 characters.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			newPasswordString = new String(str);
		} catch (Exception e) {
			newPasswordString = null;
		}
		return newPasswordString;
	}

	/**
	 * 异或加密算法
	 * 
	 * @param source
	 *            加密原串
	 * @return 加密字串
	 */
	public static String xorEncode(String source) {
		// XOR with 121 is its own inverse. A null source throws here rather than returning null.
		char[] array = source.toCharArray();
		for (int i = 0; i < array.length; i++) {
			array[i] = (char) (array[i] ^ 121);
		}
		return new String(array);
	}

	/**
	 * 异或解密算法
	 * 
	 * @param source
	 *            解密字串
	 * @return 解密原串
	 */
	public static String xorDecode(String source) {
		// Unlike xorEncode, null or whitespace-only input returns null instead of being
		// transformed.
		if (StringUtils.isEmpty(source)) {
			return null;
		}
		char[] array = source.toCharArray();
		for (int i = 0; i < array.length; i++) {
			array[i] = (char) (array[i] ^ 121);
		}
		return new String(array);
	}

	public static void printDemo() {
		String testStr = new String("");
		System.out.println("" + testStr);
		System.out.println("可逆再加密：" + HashUtils.xorEncode(testStr));
		System.out.println("解密为MD5后的：" + HashUtils.xorDecode(HashUtils.xorEncode(testStr)));
	}
}
