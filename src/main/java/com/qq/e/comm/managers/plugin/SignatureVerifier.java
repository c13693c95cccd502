/*
 * Checks plugin files against signatures using an embedded public key. The shared instance parses
 * the key once on construction and records in valid whether that worked. verifyFile digests a file
 * with FileDigest, and verify decrypts the Base64 signature with the public key and compares the
 * trimmed text to the digest. Any decryption failure, missing key or empty digest makes verify
 * return false.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.strings.decode.StringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import app.crypto2.Decryptor;

public class SignatureVerifier {
	public static final byte[] EMPTY = new byte[]{};
	public PublicKey publicKey;
	public final boolean valid;

	/**
	 * The nested holder delays building the instance until getInstance first runs, and JVM class
	 * initialisation creates it once even with concurrent callers.
	 */
	public static final class Holder {
		public static final SignatureVerifier INSTANCE = new SignatureVerifier();
	}

	public static SignatureVerifier getInstance() {
		return Holder.INSTANCE;
	}

	public SignatureVerifier() {
		boolean parsed = true;
		try {
			this.publicKey = parsePublicKey(StringDecoder.decode(new byte[]{}, 134));
		} catch (Throwable t) {
			// Any error, not only those parsePublicKey maps, leaves publicKey null and valid
			// false, so every later verify returns false.
			parsed = false;
		}
		this.valid = parsed;
	}

	public final String decrypt(String sig) {
		String content = null;
		if (publicKey == null) {
			return content;
		}

		byte[] src = Base64.decode(sig, Base64.DEFAULT);
		try {
			Cipher cipher = Cipher.getInstance(new String(EMPTY, Decryptor.decrypt2(new byte[]{}, 163)));
			cipher.init(Cipher.DECRYPT_MODE, publicKey);
			byte[] dest = cipher.doFinal(src);
			content = new String(dest, Decryptor.decrypt2(new byte[]{}, 156));
		} catch (Throwable t) {
			// Cipher setup or decryption failure returns null, which never equals a digest in
			// verify.
			return null;
		}

		// Trimming keeps surrounding whitespace in the decrypted text from affecting the
		// comparison with the digest.
		return content == null ? null : content.trim();
	}

	public boolean verify(String signature, String digest) {
		if (TextUtils.isEmpty(digest)) {
			return false;
		}
		if (!valid) {
			return false;
		}
		String plain = decrypt(signature);
		// A null plain text compares false, so a failed decrypt is a failed check.
		boolean result = digest.equals(plain);
		new StringBuilder().append(Decryptor.decrypt2(new byte[]{}, 165)).append(result)
				.append(StringDecoder.decode(new byte[]{}, 46)).append(digest)
				.append(StringDecoder.decode(new byte[]{}, 194)).append(plain);
		return result;
	}

	public boolean verifyFile(String sign, File file) {
		if (file == null || !file.exists()) {
			return false;
		}

		// digestFile returns an empty string on read failure, which verify rejects before
		// decrypting anything.
		return verify(sign, FileDigest.digestFile(file));
	}

	public final PublicKey parsePublicKey(String pk) throws Exception {
		try {
			byte[] data = Base64.decode(pk, Base64.DEFAULT);
			X509EncodedKeySpec spec = new X509EncodedKeySpec(data);
			KeyFactory factory = KeyFactory.getInstance(StringDecoder.decode(new byte[]{}, 13));
			PublicKey p = factory.generatePublic(spec);
			return p;
		} catch (NoSuchAlgorithmException e) {
			throw new Exception(Decryptor.decrypt2(new byte[]{}, 87));
		} catch (InvalidKeySpecException e) {
			throw new Exception(StringDecoder.decode(new byte[]{}, 228));
		} catch (NullPointerException e) {
			throw new Exception(Decryptor.decrypt2(new byte[]{}, 37));
		}

	}
}
