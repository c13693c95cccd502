/*
 * Fetches an identifier from a content provider by invoking a provider call method and reading the
 * returned Bundle, as an OaidApi source that reports support only from API level 29. getOaid
 * parses the provider Uri and calls it through a ContentProviderClient on API 18 and later, or
 * through ContentResolver.call before that. It then checks an integer status in the Bundle: status
 * 0 yields a Result holding the string, and any other status yields null. A missing provider, a
 * null Bundle or any exception also returns null instead of throwing.
 */
package com.bytedance.dr.impl;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.dr.OaidApi;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

public final class BundleOaidSource implements OaidApi {
    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 157);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull Context context) {
        Uri uri = Uri.parse(Decryptor.decrypt2(new byte[]{}, 211));
        try {
            Bundle bundle;
            // Above API 17 a ContentProviderClient is acquired so it can be closed explicitly; a
            // null client means no provider answers the Uri.
            if (Build.VERSION.SDK_INT > 17) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentProviderClient client = contentResolver.acquireContentProviderClient(uri);
                if (client == null) {
                    return null;
                }
                bundle = client.call(StringDecoder.decode(new byte[]{}, 93), null, null);
                // ContentProviderClient.close() exists only from API 24, so older levels must use
                // release().
                if (Build.VERSION.SDK_INT >= 24) {
                    client.close();
                } else {
                    client.release();
                }
            } else {
                ContentResolver contentResolver = context.getContentResolver();
                bundle = contentResolver.call(uri, Decryptor.decrypt2(new byte[]{}, 12), null, null);
            }
            if (bundle == null) {
                return null;
            }
            // A missing status key reads as -1, so only an explicit 0 counts as success.
            int errorCode = bundle.getInt(Decryptor.decrypt2(new byte[]{}, 147), -1);
            if (errorCode == 0) {
                OaidApi.Result oaidResult = new OaidApi.Result();
                oaidResult.oaid = bundle.getString(Decryptor.decrypt2(new byte[]{}, 132));
                return oaidResult;
            }
            // On a non-zero status the message string is logged only when it is non-empty, and
            // null is returned either way.
            String errMsg = bundle.getString(Decryptor.decrypt2(new byte[]{}, 147));
            if (!TextUtils.isEmpty(errMsg)) {
                LoggerImpl.global().error(1, errMsg, new Object[0]);
            }
            return null;
        } catch (final Exception e) {
            LoggerImpl.global().error(1, Decryptor.decrypt2(new byte[]{}, 154), e, new Object[0]);
            return null;
        }
    }

    @Override
    public boolean support(Context context) {
        return Build.VERSION.SDK_INT > 28;
    }
}
