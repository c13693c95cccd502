/*
 * Packs a string into a self-describing cipher text and unpacks the same layout. The layout is a
 * one-digit type marker, a 32-hex-char random seed, a 16-hex-char IV, then the Base64 output of
 * AesCipher. The cipher key itself is never stored; both directions rebuild it by swapping the
 * seed's halves. encryptJson wraps the result in a JSON object with a mode flag, and falls back to
 * the plain JSON text with flag 0. Seed and IV come from randomHex, which hex-encodes SecureRandom
 * bytes through HexCodec.
 */
package com.bytedance.sdk.openadsdk.api.plugin.crypto;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.JProtect;
import com.strings.decoder.StringDecoder;

import java.security.SecureRandom;
import java.util.Random;

import app.crypto2.Decryptor;

import org.json.JSONObject;

/**
 * 通信数据加解密
 */
public class PayloadCodec {

    private static final byte SEED_TYPE = 3;

    /**
     * 对数据进行加密，数据为空时原样返回。
     * @param data 加密明文
     * @return 类型标记 + 种子 + iv + 密文
     */
    @JProtect
    public static String encryptString(String data){
        if (TextUtils.isEmpty(data)) return data;
        //种子
        String seed = generateKey();
        //混淆
        String key = swapHalves(seed,32);
        String iv = generateIv();
        String sb = String.valueOf(SEED_TYPE) +
                seed +
                iv +
                (key != null && iv != null ? AesCipher.aesEncrypt(data, iv, key) : null);
        return sb;
    }

    /**
     * 解密数据
     * @param data 密文，为空或长度不足49时原样返回
     * @return 解密后的值，解密失败返回null
     */
    public static String decryptString(String data){
        // 49 is 1 marker char + 32 seed chars + 16 IV chars, so shorter input cannot hold a header
        // and is returned unchanged; the marker char itself is never checked.
        if (TextUtils.isEmpty(data) || data.length() < 49) return data;
        String key = data.substring(1, 33);
        // Example: seed "0123456789abcdef" + "fedcba9876543210" becomes key "fedcba9876543210" +
        // "0123456789abcdef", the same key encryptString built from that seed.
        key = swapHalves(key,32);
        String iv = data.substring(33,49);
        String res = data;
        if (iv != null && key != null) {
            res = AesCipher.aesDecrypt(data.substring(49), iv, key);
        }
        return res;
    }

    private static SecureRandom createSecureRandom() {
        // getInstanceStrong exists from API 26; if it finds no strong provider or throws for any
        // other reason, the default generator is used instead.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return SecureRandom.getInstanceStrong();
            } catch (Throwable e) {
                return new SecureRandom();
            }
        } else {
            return new SecureRandom();
        }
    }


    public static String generateIv(){
        String s = randomHex(8);
        if (s == null || s.length() != 16) return null;
        return s;
    }

    @JProtect
    public static JSONObject encryptJson(JSONObject body){
        JSONObject dataMap = new JSONObject();
        if (body == null) {
            return dataMap;
        }
        try {
            String data = PayloadCodec.encryptString(body.toString());
            if (!TextUtils.isEmpty(data)) {
                dataMap.put(Decryptor.decrypt2(new byte[]{}, 131), data);
                // Flag 3 equals SEED_TYPE and marks the first field as marker-prefixed cipher
                // text; both fallback branches store the raw JSON text with flag 0 under their own
                // decoded keys.
                dataMap.put(Decryptor.decrypt2(new byte[]{}, 171), 3);
            } else {
                dataMap.put(Decryptor.decrypt2(new byte[]{}, 73), body.toString());
                dataMap.put(StringDecoder.decode(new byte[]{}, 21), 0);
            }
        } catch (Throwable ignored) {
            try {
                dataMap.put(StringDecoder.decode(new byte[]{}, 165), body.toString());
                dataMap.put(StringDecoder.decode(new byte[]{}, 163), 0);
            } catch (Throwable ignored2) {
            }
        }
        return dataMap;
    }

    /**
     * 生成32位十六进制随机种子，AES的key由它生成
     * @return 随机种子，失败返回null
     */
    public static String generateKey(){
        String s = randomHex(16);
        if (s == null || s.length() != 32) return null;
        return s;
    }

    public static String swapHalves(String input, int length){
        if (input == null) return null;
        if (input.length() != length) return null;
        int mid = length / 2;
        return input.substring(mid,length) + input.substring(0, mid);
    }

    public static String randomHex(int len){
        Random random = createSecureRandom();
        String s = null;
        try {
            byte[] bytes = new byte[len];
            random.nextBytes(bytes);
            String hex = HexCodec.toHexString(bytes);
            s = hex;
        } catch (Exception e) {
            return null;
        }
        return s;
    }

}
