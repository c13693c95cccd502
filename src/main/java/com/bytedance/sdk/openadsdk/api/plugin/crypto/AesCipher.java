/*
 * Encrypts a string into Base64 text and decrypts such text back, using a cipher whose algorithm
 * and transformation names are decoded at run time. The key and IV strings are used as their raw
 * bytes. Both methods swallow every failure and return null instead of throwing.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.strings.decoder.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.crypto2.Decryptor;

public class AesCipher {

    public static String aesEncrypt(String encrypt,String iv,String key){
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(),Decryptor.decrypt2(new byte[0], 214));
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 10));
            // Mode 1 is Cipher.ENCRYPT_MODE; an IV or key length the cipher rejects makes init
            // throw, so the method returns null.
            cipher.init(1, skeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] encrypted = cipher.doFinal(encrypt.getBytes(StringDecoder.decode(new byte[]{}, 87)));
            return Base64.encodeToString(encrypted, 0);
        } catch (Throwable t) {
            return null;
        }
    }

    @JProtect
    public static String aesDecrypt(String decrypt,String iv,String key) {
        if (TextUtils.isEmpty(decrypt)) return null;
        try {
            // The input must be Base64 under the default flags, matching what aesEncrypt writes;
            // malformed Base64 throws and yields null.
            byte[] raw = Base64.decode(decrypt, Base64.DEFAULT);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), Decryptor.decrypt2(new byte[]{}, 223));
            Cipher cipher = Cipher.getInstance(Decryptor.decrypt2(new byte[]{}, 164));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] original = cipher.doFinal(raw);
            return new String(original);
        } catch (Exception e) {
            return null;
        }
    }
}
