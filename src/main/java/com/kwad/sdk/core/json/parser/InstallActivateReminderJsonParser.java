/*
 * Converts the install-activation reminder config to and from JSON. It holds four int settings:
 * noticeTotalCount, perAppNoticeCount, noticeAppearTime and noticeContinueTime. parseJson falls
 * back to a decoded default for each missing setting, and toJson writes all four unconditionally
 * into the given object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem.InstallActivateReminderConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class InstallActivateReminderJsonParser implements JsonConverter {
    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((InstallActivateReminderConfig) jsonModel, jsonObject);
    }

    private static void parseJson(InstallActivateReminderConfig installActivateReminderConfig, JSONObject jsonObject) {
        // Null input leaves the config as it was.
        if (jsonObject == null) {
            return;
        }
        // Each fallback string goes through Integer.valueOf before optInt runs, on every call,
        // whether or not the key exists. A non-numeric decoded string raises NumberFormatException
        // and stops the parse, leaving the fields before it already set.
        installActivateReminderConfig.noticeTotalCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 46), Integer.valueOf(StringDecoder.decode(new byte[]{}, 4)).intValue());
        installActivateReminderConfig.perAppNoticeCount = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 69), Integer.valueOf(StringDecoder.decode(new byte[]{}, 151)).intValue());
        installActivateReminderConfig.noticeAppearTime = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 236), Integer.valueOf(StringDecoder.decode(new byte[]{}, 199)).intValue());
        installActivateReminderConfig.noticeContinueTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 11), Integer.valueOf(StringDecoder.decode(new byte[]{}, 194)).intValue());
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((InstallActivateReminderConfig) jsonModel, jsonObject);
    }

    private static JSONObject toJson(InstallActivateReminderConfig installActivateReminderConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are written too, because leaving a key out would make a later optInt return
        // the fallback default instead of 0.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 151), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 67), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 184), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 9), installActivateReminderConfig.noticeContinueTime);
        return jsonObject;
    }
}
