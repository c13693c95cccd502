/*
 * Builds the JSON body for a request to the mobile-ID URL that ApiUrls supplies. Each getBody call
 * makes a fresh request id and timestamp and signs them together with an app key and a suffix
 * through HashUtils. It then puts the timestamp, signature, request id, app key and one fixed
 * value into the inherited body params. buildBaseBody is overridden to add nothing, so the body
 * holds only these fields.
 */
package com.kwad.sdk.mobileid.request;

import android.annotation.SuppressLint;

import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.utils.HashUtils;
import com.secure.strings.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class MobileIdRequest extends BaseRequest {
    /**
     * Static, so it is shared by every instance and overwritten on each getBody call.
     */
    private static String requestId;

    private static String generateRequestId() {
        // Takes a random UUID and removes every occurrence of a decoded substring from its text
        // form.
        return UUID.randomUUID().toString().replace(Decryptor.decrypt(new byte[]{}, 210), "");
    }

    @SuppressLint("SimpleDateFormat")
    private static String currentTimestamp() {
        // The result is both sent and signed, so getBody reads it once and passes the same value
        // to both.
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 195)).format(new Date());
    }

    private static String getAppKey() {
        return StringDecoder.decode(new byte[]{}, 24);
    }

    private static String getSignSuffix() {
        return StringDecoder.decode(new byte[]{}, 132);
    }

    /**
     * Joins, in fixed order, the app key, timestamp, request id, a decoded constant and the
     * suffix, then hashes the joined string; changing the order or any part changes the signature.
     */
    private static String sign(String timestamp, String requestId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getAppKey())
                .append(timestamp)
                .append(requestId)
                .append(StringDecoder.decode(new byte[]{}, 11))
                .append(getSignSuffix());
        return HashUtils.hash(stringBuilder.toString());
    }

    @Override
    public final void buildBaseBody() {
        // do nothing
    }

    @Override
    public final JSONObject getBody() {
        try {
            // The id must exist before signing, because sign takes it as input.
            requestId = generateRequestId();
            String timestamp = currentTimestamp();
            String sign = sign(timestamp, requestId);
            putBody(StringDecoder.decode(new byte[]{}, 90), timestamp);
            putBody(Decryptor.decrypt(new byte[]{}, 182), sign);
            putBody(Decryptor.decrypt(new byte[]{}, 223), requestId);
            putBody(Decryptor.decrypt(new byte[]{}, 20), getAppKey());
            putBody(StringDecoder.decode(new byte[]{}, 30), Decryptor.decrypt(new byte[]{}, 205));
        } catch (Throwable e) {
            reportSdkCaughtException(e);
        }
        return mBodyParams;
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getMobileIdUrl();
    }
}
