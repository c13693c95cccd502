/*
 * Computes hex-encoded digests of files and strings with MessageDigest. digestFile streams a file
 * through the digest, and digestString hashes a string's bytes. Both pass the raw digest bytes to
 * toHex, which turns each byte into two entries of HEX_DIGITS through byteToHex. Errors are
 * swallowed rather than thrown to the caller.
 */
package com.qq.e.comm.managers.plugin;

import com.strings.decode.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.crypto2.Decryptor;

public class FileDigest {
	/**
	 * Sixteen entries indexed by a 4-bit value; byteToHex reads two per byte, so the array must
	 * keep exactly this length and order.
	 */
	public final static String[] HEX_DIGITS = { StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 230),
			StringDecoder.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 5), StringDecoder.decode(new byte[]{}, 238),
			Decryptor.decrypt2(new byte[]{}, 112), Decryptor.decrypt2(new byte[]{}, 26),
			StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 22), Decryptor.decrypt2(new byte[]{}, 235),
			StringDecoder.decode(new byte[]{}, 240), StringDecoder.decode(new byte[]{}, 91), Decryptor.decrypt2(new byte[]{}, 68),
			StringDecoder.decode(new byte[]{}, 167), StringDecoder.decode(new byte[]{}, 168), StringDecoder.decode(new byte[]{}, 45) };

	public static String toHex(byte b[]) {
		StringBuffer sb = new StringBuffer();
		// Output is two table entries per input byte; an empty array gives an empty string.
		for (int i = 0; i < b.length; i++) {
			sb.append(byteToHex(b[i]));
		}
		return sb.toString();
	}

	public static String byteToHex(byte b) {
		int n = b;
		// Maps the signed byte into 0..255, e.g. -1 becomes 255, which splits into indexes 15 and
		// 15, while 42 splits into 2 and 10.
		if (n < 0)
			n = 256 + n;
		int d1 = n / 16;
		int d2 = n % 16;
		return HEX_DIGITS[d1] + HEX_DIGITS[d2];
	}

	public static String digestFile(File f) {
		// A null or missing file yields an empty string, as does any exception below;
		// SignatureVerifier.verify treats an empty digest as a failed check.
		if (f == null || !f.exists()) {
			return "";
		}

		FileInputStream is = null;
		try {
			MessageDigest digest = MessageDigest.getInstance(Decryptor.decrypt2(new byte[]{}, 97));
			is = new FileInputStream(f);
			byte[] b = new byte[16384];
			int n;
			// Reads 16 KB at a time until read returns -1 at end of file, feeding only the n bytes
			// actually read into the digest.
			while ((n = is.read(b)) > 0) {
				digest.update(b, 0, n);
			}
			return toHex(digest.digest());
		} catch (Exception e) {
			return "";
		} finally {
			// The stream is closed on success and on failure, and close errors are ignored so the
			// computed result still stands.
			try {
				if (is != null)is.close();
			} catch (Exception ignore) {
			}
		}
	}

	public static String digestString(String s) {
		String str = null;
		MessageDigest md;
		try {
			str = new String(s);
			md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, 36));
			byte[] bytes = md.digest(str.getBytes(Decryptor.decrypt2(new byte[]{}, 137)));
			str = toHex(bytes);
		} catch (Exception e) {
		}
		return str;

	}
}
