/*
 * Converts an AdProductInfo to and from a JSONObject through the JsonConverter interface, casting
 * the model and delegating to private static helpers. Reading fills six string fields, each
 * normalised so that JSON null becomes an empty string. It also rebuilds couponList from an array
 * of CouponInfo objects and replaces seckillInfo with a fresh AdProductInfo.SpikeInfo that parses
 * its own sub-object. Writing skips null or empty strings but always passes couponList and
 * seckillInfo to JsonUtils. Keys are computed per call by StringDecoder.decode or
 * Decryptor.decrypt2, and the helpers keep no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads {@link AdProductInfo} from JSON and writes it back.
 */
public final class AdProductInfoParser implements JsonConverter {
    /**
     * Returns without change for a null object. Otherwise any string field whose key is missing
     * reads as "", because optString falls back to "" and a JSON null is mapped to "" after each
     * read.
     */
    private static void parseProductInfo(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // For a JSON null, optString yields the text "null", which the check below clears; a real
        // value of "null" is cleared the same way.
        adProductInfo.icon = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The list is reset before reading, so coupons from an earlier parse are discarded and a
        // missing array gives an empty list.
        adProductInfo.couponList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 139));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // A non-object entry still adds a CouponInfo parsed from null, keeping one coupon
                // per array slot.
                CouponInfo couponInfo = new CouponInfo();
                couponInfo.parseJson(optJSONArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = jSONObject.optString(Decryptor.decrypt2(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = jSONObject.optString(StringDecoder.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // A new SpikeInfo is created even when the key is absent, so seckillInfo is non-null after
        // any parse of a non-null object.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 5)));
    }

    /**
     * Fills the passed object, creating one when null, and returns it so the result can be
     * embedded by the caller.
     */
    private static JSONObject productInfoToJson(AdProductInfo adProductInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each string is written only when it is non-null and non-empty; for example, a price of
        // "" produces no price entry at all.
        String str = adProductInfo.icon;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 83), adProductInfo.icon);
        }
        String str2 = adProductInfo.name;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 133), adProductInfo.name);
        }
        String str3 = adProductInfo.price;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 114), adProductInfo.price);
        }
        String str4 = adProductInfo.originPrice;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 194), adProductInfo.originPrice);
        }
        // couponList is handed over even when it is empty; how it is serialised is left to
        // JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 158), adProductInfo.couponList);
        String str5 = adProductInfo.volume;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 0), adProductInfo.volume);
        }
        String str6 = adProductInfo.rating;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, Decryptor.decrypt2(new byte[]{}, 131), adProductInfo.rating);
        }
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 138), adProductInfo.seckillInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseProductInfo((AdProductInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return productInfoToJson((AdProductInfo) model, jSONObject);
    }
}
