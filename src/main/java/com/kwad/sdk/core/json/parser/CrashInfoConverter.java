/*
 * Maps a CrashInfo to and from JSON by delegating its single nested monitorConfig member to
 * MonitorConfig's own parseJson and to JsonUtils.putJsonModel; the public methods only cast the
 * generic model and forward.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.CrashInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class CrashInfoConverter
        implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // The cast requires a CrashInfo; any other JsonModel throws ClassCastException.
        parseCrashInfo((CrashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toCrashInfo((CrashInfo) jsonModel, json);
    }

    private static void parseCrashInfo(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh MonitorConfig replaces any earlier one before parsing, even when the nested
        // object is absent and optJSONObject hands it null.
        crashInfo.monitorConfig = new MonitorConfig();
        crashInfo.monitorConfig.parseJson(jSONObject.optJSONObject(Decryptor.decrypt2(new byte[]{},161)));
    }

    private static JSONObject toCrashInfo(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject,Decryptor.decrypt2(new byte[]{},104), crashInfo.monitorConfig);
        return jSONObject;
    }
}
