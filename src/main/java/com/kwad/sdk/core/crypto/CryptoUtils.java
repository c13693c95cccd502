/*
 * Provides AES encryption and decryption with a caller-supplied raw key, and gzip compression and
 * decompression of byte arrays through copy loops with a 1024-byte buffer. RequestSecurity
 * combines them: gzip then encrypt for request bodies, and decrypt then gunzip for responses.
 */
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.crash.utils.IoUtils;
import com.secure.strings.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.crypto2.Decryptor;

public final class CryptoUtils {
    public static final Charset UTF_8 = Charset.forName(Decryptor.decrypt(new byte[]{}, 142));

    public static byte[] aesEncrypt(byte[] keyBytes, byte[] data) {
        return aesCrypt(keyBytes, data, Cipher.ENCRYPT_MODE);
    }

    /**
     * The string key is turned into bytes with UTF_8, while aesEncrypt takes raw bytes, so both
     * sides must produce the same key bytes.
     */
    public static byte[] aesDecrypt(String key, byte[] data) {
        return aesCrypt(key.getBytes(CryptoUtils.UTF_8), data, Cipher.DECRYPT_MODE);
    }

    /**
     * Any exception from building the key, finding the cipher, init or doFinal ends here and
     * yields an empty array rather than a throw, so an empty result is the only sign of failure.
     */
    private static byte[] aesCrypt(byte[] keyBytes, byte[] data, int mode) {
        try {
            SecretKeySpec key = new SecretKeySpec(keyBytes, StringDecoder.decode(new byte[]{}, 22));
            Cipher cipher = Cipher.getInstance(Decryptor.decrypt(new byte[]{}, 145));
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (Exception ignored) {
        }
        return new byte[0];
    }

    public static byte[] gzipCompress(byte[] data) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            compressStream(bais, baos);
            byte[] ret = baos.toByteArray();
            baos.flush();
            return ret;
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
    }

    public static byte[] gzipDecompress(byte[] data) throws IOException {
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos = null;
        try {
            bais = new ByteArrayInputStream(data);
            baos = new ByteArrayOutputStream();
            decompressStream(bais, baos);
            byte[] ret = baos.toByteArray();
            baos.flush();
            return ret;
        } finally {
            IoUtils.closeQuietly(baos);
            IoUtils.closeQuietly(bais);
        }
    }

    private static void compressStream(InputStream in, OutputStream out) throws IOException {
        GZIPOutputStream gout = null;
        try {
            gout = new GZIPOutputStream(out);
            byte[] tmp = new byte[1024];
            int num;
            while ((num = in.read(tmp, 0, tmp.length)) != -1) {
                gout.write(tmp, 0, num);
            }
            // finish writes the remaining deflated data and the gzip trailer; closing gout
            // afterwards also closes out, which for a ByteArrayOutputStream leaves the buffer
            // readable.
            gout.finish();
            gout.flush();
        } finally {
            IoUtils.closeQuietly(gout);
        }
    }

    private static void decompressStream(InputStream in, OutputStream out) throws IOException {
        GZIPInputStream gin = null;
        try {
            // The constructor reads the gzip header at once, so input that is empty or not gzip
            // throws an IOException that reaches the caller of gzipDecompress.
            gin = new GZIPInputStream(in);
            byte[] tmp = new byte[1024];
            int num;
            while ((num = gin.read(tmp, 0, tmp.length)) != -1) {
                out.write(tmp, 0, num);
            }
        } finally {
            IoUtils.closeQuietly(gin);
        }
    }
}
