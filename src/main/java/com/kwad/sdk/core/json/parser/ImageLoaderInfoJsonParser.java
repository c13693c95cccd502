/*
 * Reads and writes the counters of an ImageLoaderInfo: three int counts and a double duration.
 * parseJson and toJson cast the model and hand off to the private helpers. The output holds only
 * the fields that are not zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class ImageLoaderInfoJsonParser implements JsonConverter {
    private static void parse(ImageLoaderInfo target, JSONObject source) {
        if(source == null) {
            return;
        }

        target.totalCount = source.optInt(StringDecoder.decode(new byte[]{}, 164));
        target.failedCount = source.optInt(StringDecoder.decode(new byte[]{},
                99));
        target.successCount = source.optInt(StringDecoder.decode(new byte[]{}, 20));
        // optDouble defaults to NaN rather than 0 when the key is missing or not numeric, unlike
        // the optInt calls above.
        target.duration = source.optDouble(Decryptor.decrypt2(new byte[]{},
                220));
    }

    private static JSONObject toJsonObject(ImageLoaderInfo target, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (target.totalCount != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{},
                    123), target.totalCount);
        }
        if (target.failedCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35),
                    target.failedCount);
        }
        if (target.successCount != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt2(new byte[]{}, 223),
                    target.successCount);
        }
        // Only an exact 0.0 is skipped; any other value, such as 0.25 or a negative duration, is
        // written.
        if (target.duration != 0.0D) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 58), target.duration);
        }

        return json;
    }

    @Override
    public void parseJson(JsonModel object, JSONObject json) {
        parse((ImageLoaderInfo) object, json);
    }

    @Override
    public JSONObject toJson(JsonModel object, JSONObject json) {
        return toJsonObject((ImageLoaderInfo) object, json);
    }
}
