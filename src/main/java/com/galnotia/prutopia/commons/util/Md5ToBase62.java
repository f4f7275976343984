/*
 * Converts a hexadecimal MD5 digest to base 62 and back with BigInteger arithmetic, using 0-9,
 * then A-Z, then a-z as digits. For example, hex 00ff is 255 = 4*62+7, which gives "47".
 */
package com.galnotia.prutopia.commons.util;

import java.math.BigInteger;

public class Md5ToBase62 {

	private static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

	private static final BigInteger BASE = BigInteger.valueOf(62);

	public static String toBase62(String md5Hex) {
		BigInteger value = new BigInteger(md5Hex, 16);
		StringBuilder digits = new StringBuilder();
		// A do-while, so a value of zero still yields the single digit "0".
		do {
			BigInteger[] divided = value.divideAndRemainder(BASE);
			digits.append(ALPHABET.charAt(divided[1].intValue()));
			value = divided[0];
		} while (value.signum() > 0);
		return digits.reverse().toString();
	}

	public static String fromBase62(String base62) {
		BigInteger value = BigInteger.ZERO;
		for (char c : base62.toCharArray()) {
			value = value.multiply(BASE).add(BigInteger.valueOf(ALPHABET.indexOf(c)));
		}
		// Pads to 32 hex digits, restoring the leading zeros that toBase62 drops; "47" gives 255,
		// printed as thirty zeros and "ff".
		return String.format("%032x", value);
	}

}
