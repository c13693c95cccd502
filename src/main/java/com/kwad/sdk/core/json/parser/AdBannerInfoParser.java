/*
 * Maps the banner settings of AdInfo.AdBannerInfo, two int types and a carousel flag, to and from
 * JSON. It uses the same scheme as the other converters here: read every field with opt* defaults,
 * and write only the values that are not defaults. parseJson and toJson cast to AdBannerInfo and
 * delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringcrypt.runtime.StringDecoder;

import obfuscation.strings.runtime.codec.impl.SecondaryStringDecoder;

import org.json.JSONObject;

public final class AdBannerInfoParser
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        readFields((AdInfo.AdBannerInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return writeFields((AdInfo.AdBannerInfo) model, jsonObject);
    }

    private static void readFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jsonObject) {
        // With a null source the model keeps the values it already had.
        if (jsonObject == null) return;
        // A missing or non-numeric value reads as 0 for both int fields.
        adBannerInfo.videoSoundType =
                jsonObject.optInt(
                        StringDecoder.decode(new byte[]{}, 179)
                );
        adBannerInfo.videoAutoPlayType =
                jsonObject.optInt(
                        StringDecoder.decode(new byte[]{}, 79)
                );
        // A missing key reads as false.
        adBannerInfo.isSupportCarousel =
                jsonObject.optBoolean(
                        SecondaryStringDecoder.decrypt2(new byte[]{}, 82)
                );
    }

    private static JSONObject writeFields(AdInfo.AdBannerInfo adBannerInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // 0 counts as unset and is left out, so a round trip of a zero value produces no key.
        if (adBannerInfo.videoSoundType != 0) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 113),
                    adBannerInfo.videoSoundType
            );
        }
        if (adBannerInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 36),
                    adBannerInfo.videoAutoPlayType
            );
        }
        // Only a true flag is written.
        if (adBannerInfo.isSupportCarousel) {
            JsonUtils.putValue(jsonObject,
                    SecondaryStringDecoder.decrypt2(new byte[]{}, 129),
                    adBannerInfo.isSupportCarousel
            );
        }
        return jsonObject;
    }
}
