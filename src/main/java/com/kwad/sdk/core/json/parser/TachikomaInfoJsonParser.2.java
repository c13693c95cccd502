package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        fillFromJson((TachikomaInfo) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((TachikomaInfo) model, json);
    }

    private static void fillFromJson(TachikomaInfo item, JSONObject json) {
        if (json == null) {
            return;
        }
        item.bizType = json.optInt(Decryptor.decrypt(new byte[0], 65));
    }

    private static JSONObject buildJson(TachikomaInfo item, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (item.bizType != 0) {
            JsonUtils.putValue(json, Decryptor.decrypt(new byte[0], 137), item.bizType);
        }
        return json;
    }
}
