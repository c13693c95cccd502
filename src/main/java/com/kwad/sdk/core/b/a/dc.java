/*
 * Converts an SdkConfigData.CouponActiveConfig to and from a JSONObject through the d_2 interface.
 * The public a and b cast the generic b_2 model and hand it to private static overloads. Reading
 * copies numbers and strings, then builds fresh TemplateConfig and ActivityInfo objects that parse
 * their own nested JSON. Writing puts only non-default scalars and passes the nested models to
 * z.a. Every key is the result of a decoding call made where it is used.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.z;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class dc implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // Passing any other b_2 model makes this cast throw ClassCastException.
        a((SdkConfigData.CouponActiveConfig) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((SdkConfigData.CouponActiveConfig) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves every field as it was. Otherwise all fields are
     * overwritten: optInt yields 0 for a missing or non-numeric key, and coerces a numeric string
     * such as "30" to 30.
     */
    private static void a(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text "null" for a JSON null; such values are stored as empty strings
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(StringDecoder.decode(new byte[0], 86));
        couponActiveConfig.title = json.optString(Decryptor.decrypt(new byte[0], 96));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = json.optString(StringDecoder.decode(new byte[0], 142));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = json.optString(Decryptor.decrypt(new byte[0], 136));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = json.optInt(Decryptor.decrypt(new byte[0], 202));
        couponActiveConfig.videoSeconds = json.optInt(Decryptor.decrypt(new byte[0], 136));
        // Nested models are replaced by new instances on each call, even when the nested object is
        // missing, so earlier contents are dropped rather than merged.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        couponActiveConfig.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 210)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 155)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 209)));
    }

    /**
     * Fills the caller's object and returns that same instance, or a new JSONObject when json is
     * null. A popUpShowTimeSeconds of 0 adds no key, while 15 adds one holding 15.
     */
    private static JSONObject b(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            z.putValue(json, StringDecoder.decode(new byte[0], 24), couponActiveConfig.popUpShowTimeSeconds);
        }
        // Null and empty titles are both skipped, so a title that reading turned from JSON null
        // into "" is not written.
        if (couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 128), couponActiveConfig.title);
        }
        if (couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[0], 135), couponActiveConfig.secondTitle);
        }
        if (couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
            z.putValue(json, Decryptor.decrypt(new byte[0], 231), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            z.putValue(json, StringDecoder.decode(new byte[0], 227), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            z.putValue(json, StringDecoder.decode(new byte[0], 30), couponActiveConfig.videoSeconds);
        }
        z.a(json, StringDecoder.decode(new byte[0], 3), couponActiveConfig.couponOpenConfig);
        z.a(json, StringDecoder.decode(new byte[0], 187), couponActiveConfig.couponInfoConfig);
        z.a(json, Decryptor.decrypt(new byte[0], 124), couponActiveConfig.activityInfo);
        return json;
    }
}
