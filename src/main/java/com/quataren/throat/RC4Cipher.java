/*
 * Builds a 256-entry state from the UTF-8 key, then XORs each input byte with the next keystream
 * byte into a new array of the same length.
 */
package com.quataren.throat;

import java.nio.charset.StandardCharsets;

/**
 * RC4 of the server protocol: the same call encrypts and decrypts.
 */
public class RC4Cipher {
	public static byte[] RC4Base(byte[] data, String key) {
		byte[] k = key.getBytes(StandardCharsets.UTF_8);
		int[] s = new int[256];
		for (int i = 0; i < 256; i++) {
			s[i] = i;
		}
		for (int i = 0, j = 0; i < 256; i++) {
			// The & 0xff reads key bytes as unsigned and keeps j within 0 to 255.
			j = (j + s[i] + (k[i % k.length] & 0xff)) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
		}
		byte[] result = new byte[data.length];
		// The state from key scheduling is used here, and i and j start at 0, so each call
		// restarts the keystream from the key alone.
		for (int n = 0, i = 0, j = 0; n < data.length; n++) {
			i = (i + 1) & 0xff;
			j = (j + s[i]) & 0xff;
			int t = s[i];
			s[i] = s[j];
			s[j] = t;
			result[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xff]);
		}
		return result;
	}

	/**
	 * Encodes the text as UTF-8 before the cipher.
	 */
	public static byte[] encry_RC4_byte(String data, String key) {
		return RC4Base(data.getBytes(StandardCharsets.UTF_8), key);
	}
}
