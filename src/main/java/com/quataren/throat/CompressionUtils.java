/*
 * Inflates a whole zlib stream into one byte array, writing each inflated step of up to 1 KB to a
 * growing output buffer.
 */
package com.quataren.throat;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * zlib of the server protocol's replies.
 */
public class CompressionUtils {
	public static byte[] decompress(byte[] zlibData) throws Exception {
		Inflater inflater = new Inflater();
		inflater.setInput(zlibData);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		try {
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				// A zero-byte step that still wants input means the data stopped before its end
				// marker; without this check the loop would spin forever.
				if (count == 0 && inflater.needsInput()) {
					throw new DataFormatException("zlib data ends early");
				}
				out.write(buffer, 0, count);
			}
		} finally {
			// Frees the inflater's native memory even when inflating throws.
			inflater.end();
		}
		return out.toByteArray();
	}
}
