/*
 * Holds a response whose resultStatus string drives the checks below, along with an error code, an
 * error reason and a session type. Each is-method compares resultStatus with one fixed string
 * through TextUtils.equals, which is null-tolerant, so it is true only for an exact match.
 * getErrorReasonCode reads the textual errorReason as a number.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.base.JsonModel;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

@KsJson
public class TkResponse extends JsonModel {
    public String resultStatus;

    public int errorCode;

    public String errorReason;

    public int sessionType;

    /**
     * True only when resultStatus exactly equals the string this check compares against.
     */
    public boolean isFailed() {
        return TextUtils.equals(Decryptor.decrypt(new byte[]{},
                79), resultStatus);
    }

    public boolean isStatus212() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 212), resultStatus);
    }



    public boolean isStatus135() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 135), resultStatus);
    }

    public boolean isStatus139() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 139), resultStatus);
    }

    public boolean isStatus130() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 130), resultStatus);
    }

    public boolean isStatus230() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 230), resultStatus);
    }

    public int getErrorReasonCode() {
        // Stays 0 when errorReason is null or not a number, because Long.parseLong throws
        // NumberFormatException in both cases.
        int code = 0;
        try {
            // The long is cast to int, keeping its low 32 bits, so "4294967297" gives 1 and "-5"
            // gives -5.
            code = (int) Long.parseLong(errorReason);
        } catch (NumberFormatException e) {
            LogManager.printStackTrace(e);
        }
        return code;
    }
}
