/*
 * Moves a DownloadProgress between its model and a JSONObject. Speed and progress are doubles,
 * status is an int, and total and received bytes are longs. The overrides cast the model and
 * delegate to static read and write helpers, and writing skips any field equal to zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler.DownloadProgress;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((DownloadProgress)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((DownloadProgress)jsonmodel, jsonobject);
    }

    private static void readFields(DownloadProgress downloadprogress, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optDouble returns NaN, not 0, when the key is missing or not numeric, so speed and
        // progress read from incomplete JSON can be NaN.
        downloadprogress.downloadSpeed = jsonobject.optDouble(StringDecoder.decode(new byte[]{}, 127));
        downloadprogress.status = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 29));
        downloadprogress.totalBytes = jsonobject.optLong(Decryptor.decrypt(new byte[]{}, 103));
        downloadprogress.soFarBytes = jsonobject.optLong(Decryptor.decrypt(new byte[]{}, 178));
        downloadprogress.progress = jsonobject.optDouble(Decryptor.decrypt(new byte[]{}, 116));
    }

    private static JSONObject writeFields(DownloadProgress downloadprogress, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        // The comparison is exact, so any non-zero speed is written, however small (0.001, say);
        // only 0.0 is dropped.
        if (downloadprogress.downloadSpeed != 0.0D) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 150), downloadprogress.downloadSpeed);
        }
        if (downloadprogress.status != 0) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 124), downloadprogress.status);
        }
        if (downloadprogress.totalBytes != 0L) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 107), downloadprogress.totalBytes);
        }
        if (downloadprogress.soFarBytes != 0L) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 201), downloadprogress.soFarBytes);
        }
        if (downloadprogress.progress != 0.0D) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 15), downloadprogress.progress);
        }
        return jsonobject1;
    }
}
