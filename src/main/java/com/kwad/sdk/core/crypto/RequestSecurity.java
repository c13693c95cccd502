/*
 * Supplies request security: signing is delegated to RequestSigner, request bodies are
 * gzip-compressed, AES-encrypted with KeyUtils.getKey(0) and Base64-encoded, and responses go
 * through the same steps in reverse. Headers carry an app key built from the package name and app
 * tag, which is cached in a static field. Both encrypt and getResponseData return their input
 * unchanged if an exception is thrown.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.utils.AppInfoUtils;
import com.kwad.sdk.utils.KeyUtils;
import com.secure.strings.StringDecoder;

import java.util.Map;

import app.crypto2.Decryptor;

public final class RequestSecurity implements RequestSecurityProvider {

    /** Cached app key */
    private static String appKey;

    @Override
    public final void addSignature(String url, Map<String, String> map, String signatureKey) {
        RequestSigner.sign(url, map, signatureKey);
    }

    /* 进行加密 */
    @Override
    public final String encrypt(String content) {
        try {
            String signature = KeyUtils.getKey(0);
            // getBytes here uses the platform default charset, while the key bytes use a named
            // charset.
            byte[] gzip = CryptoUtils.gzipCompress(content.getBytes());
            // 进行加密
            byte[] post = CryptoUtils.aesEncrypt(signature.getBytes(Decryptor.decrypt(new byte[]{}, 181)), gzip);
            // aesEncrypt returns an empty array instead of throwing, so an encryption failure
            // yields encoded empty output, not the original content; only exceptions raised
            // elsewhere in this block reach the fallback.
            return new String(Base64Codec.getEncoder().encode(post), Decryptor.decrypt(new byte[]{}, 160));
        } catch (Exception e) {
            return content;
        }
    }

    @Override
    public final void addHeaders(@NonNull Map<String, String> headers) {
        // 添加请求头
        headers.put(StringDecoder.decode(new byte[]{}, 7), buildAppKey());
        // 添加固定的请求头
        headers.put(Decryptor.decrypt(new byte[]{}, 135), Decryptor.decrypt(new byte[]{}, 159));
    }

    /* 进行解密 */
    @Override
    public final String getResponseData(String responseData) {
        try {
            String signature = KeyUtils.getKey(0);
            // 解密
            byte[] decode1 = Base64Codec.getDecoder().decode(responseData.getBytes());
            // If decryption fails, the empty array makes gzipDecompress throw, so the method
            // returns the raw response text.
            byte[] decrypt = CryptoUtils.aesDecrypt(signature, decode1);
            byte[] decompressed = CryptoUtils.gzipDecompress(decrypt);
            return new String(decompressed, StringDecoder.decode(new byte[]{}, 179));
        } catch (Exception e) {
            return responseData;
        }
    }

    /** Builds the app key from the package name, cached */
    private static String buildAppKey() {
        // An empty result is not cached, so a call made while the context is null tries again next
        // time; calls are not synchronized, so two threads may both build the same value.
        if (!TextUtils.isEmpty(appKey)) {
            return appKey;
        }
        Context context = ServiceProvider.get(SdkSwitchConfig.class).getContext();
        if (context == null) {
            return "";
        }
        appKey = context.getPackageName() + AppInfoUtils.getAppTag(context);
        return appKey;
    }
}
