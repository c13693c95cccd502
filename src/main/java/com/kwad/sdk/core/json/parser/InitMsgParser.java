/*
 * Converts an SDKInitMsg to and from a JSONObject. The casting entry points delegate to a private
 * reader and writer that handle long, int and string fields. Zero and empty values are left out on
 * write, with one exception: the init status is written every time, and when it is missing on read
 * it takes a decoded default instead of 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.model.SDKInitMsg;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InitMsgParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        // Throws ClassCastException when the model is not an SDKInitMsg.
        readInitMsg((SDKInitMsg) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return writeInitMsg((SDKInitMsg) model, jSONObject);
    }


    /**
     * With a null object nothing is assigned. Absent long and int keys read as 0, which is the
     * same value the writer skips.
     */
    private static void readInitMsg(SDKInitMsg sdkInitMsg, JSONObject jSONObject) {
        if (jSONObject != null) {
            sdkInitMsg.launchIntervalTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 141));
            sdkInitMsg.totalDurationTime = jSONObject.optLong(Decryptor.decrypt2(new byte[]{}, 148));
            // The fallback is parsed from a decoded string with Integer.valueOf, which throws
            // NumberFormatException if that string is not an integer. It is evaluated even when
            // the key is present.
            sdkInitMsg.initStatus = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 21), Integer.valueOf(StringDecoder.decode(new byte[]{}, 130)).intValue());
            sdkInitMsg.errorReason = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 196));
            // Maps the text that optString returns for JSON null to an empty string.
            if (JSONObject.NULL.toString().equals(sdkInitMsg.errorReason)) {
                sdkInitMsg.errorReason = "";
            }
            sdkInitMsg.initCount = jSONObject.optInt(Decryptor.decrypt2(new byte[]{}, 5));
            sdkInitMsg.initProcess = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 217));
            sdkInitMsg.initThread = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 29));
            sdkInitMsg.intDynamicSDK = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 129));
            sdkInitMsg.intBuildNumber = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 195));
        }
    }

    /**
     * Adds the fields to the given object, or to a new one when it is null, and returns that
     * object.
     */
    private static JSONObject writeInitMsg(SDKInitMsg sdkInitMsg, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric field equal to 0 is omitted; the reader restores it to 0 when it is absent.
        if (sdkInitMsg.launchIntervalTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 244), sdkInitMsg.launchIntervalTime);
        }
        if (sdkInitMsg.totalDurationTime != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 10), sdkInitMsg.totalDurationTime);
        }
        // This is written even when it is 0, because a missing key would read back as the decoded
        // default rather than the stored value.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 188), sdkInitMsg.initStatus);
        String errorReason = sdkInitMsg.errorReason;
        if (!(errorReason == null || errorReason.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 238), sdkInitMsg.errorReason);
        }
        if (sdkInitMsg.initCount != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 106), sdkInitMsg.initCount);
        }
        if (sdkInitMsg.initProcess != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 221), sdkInitMsg.initProcess);
        }
        if (sdkInitMsg.initThread != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 107), sdkInitMsg.initThread);
        }
        if (sdkInitMsg.intDynamicSDK != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 52), sdkInitMsg.intDynamicSDK);
        }
        if (sdkInitMsg.intBuildNumber != 0) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 101), sdkInitMsg.intBuildNumber);
        }
        return jSONObject;
    }
}
