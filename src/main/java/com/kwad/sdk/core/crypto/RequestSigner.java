/*
 * Signs a request by building a source string from the URL path, the sorted query and the
 * signature key, joined with decoded separators. The string is passed to KWEGIDDFP.doSign with the
 * app context, and the result is stored in the form map under a decoded key name. A missing
 * context, an empty source or a thrown error gives an empty signature, which is still put into the
 * map.
 */
package com.kwad.sdk.core.crypto;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.secure.strings.StringDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

import app.crypto2.Decryptor;

public final class RequestSigner {

    /** Builds the signature source string */
    private static String buildSignSource(String url, String signatureKey) {
        Uri uri = Uri.parse(url);
        // 请求路径 - query - signature key
        return uri.getPath() + Decryptor.decrypt(new byte[]{}, 87) + sortQuery(uri.getQuery()) + Decryptor.decrypt(new byte[]{}, 29) + signatureKey;
    }

    /** 添加签名
     * @param url 请求路径
     * @param form 参数表
     * @param signatureKey 密钥
     */
    public static void sign(String url, Map<String, String> form, String signatureKey) {
        // 获取用于签名的字符串
        String origin = buildSignSource(url, signatureKey);
        String signature = doSign(origin);
        form.put(Decryptor.decrypt(new byte[]{}, 11), signature);
    }

    /** 将query参数排序
     */
    private static String sortQuery(String query) {
        // A null or empty query contributes an empty string.
        if (android.text.TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }
        // The pieces are sorted as whole strings in natural order, so for example "b=2" and "a=1"
        // become "a=1", "b=2", and the order of parameters in the URL does not change the
        // signature.
        String[] split = query.split(Decryptor.decrypt(new byte[]{}, 108));
        // 对字符串数组进行排序
        Arrays.sort(split);
        // 将排序后的数组重新拼接
        return android.text.TextUtils.join(StringDecoder.decode(new byte[]{-74}, 210), split);
    }

    private static String doSign(String message) {
        String signature = "";
        Context appContext = ServiceProvider.get(SdkSwitchConfig.class).getContext();
        // Without a context or with an empty message no signing is attempted and the empty string
        // is returned.
        if (appContext == null || android.text.TextUtils.isEmpty(message)) {
            return signature;
        }
        try {
            // 获取数字签名
            signature = KWEGIDDFP.doSign(appContext, message);
            signature = emptyIfNull(signature);
            return signature;
        } catch (Throwable throwable) {
            // Any Throwable from the signer is reported, and the empty signature is returned.
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(throwable);
        }
        return signature;
    }

    private static String emptyIfNull(String value) {
        return value == null ? "" : value;
    }
}
