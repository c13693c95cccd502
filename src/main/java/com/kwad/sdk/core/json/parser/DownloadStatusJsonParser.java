/*
 * Maps a download status model used by the web view JavaScript handlers to and from JSON: an int
 * status, progress and error code, plus two long byte counts. parseJson reads each entry with
 * optInt or optLong, so absent or unconvertible entries become 0. toJson writes only the non-zero
 * fields into the given object, or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadStatusHandler.JsDownloadStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.decoder.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class DownloadStatusJsonParser implements JsonConverter {
    @Override
    public void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any other JsonModel type.
        parseJson((JsDownloadStatus) jsonModel, jsonObject);
    }

    private static void parseJson(JsDownloadStatus jsDownloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsDownloadStatus.status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 43));
        jsDownloadStatus.progress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 204));
        // The byte counts are read as long, so sizes past Integer.MAX_VALUE (about 2 GiB) are
        // kept.
        jsDownloadStatus.soFarBytes = jsonObject.optLong(Decryptor.decrypt(new byte[]{}, 136));
        jsDownloadStatus.totalBytes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 182));
        jsDownloadStatus.errorCode = jsonObject.optInt(Decryptor.decrypt(new byte[]{}, 151));
    }

    @Override
    public JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((JsDownloadStatus) jsonModel, jsonObject);
    }

    private static JSONObject toJson(JsDownloadStatus jsDownloadStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int status = jsDownloadStatus.status;
        // A zero field writes nothing and does not remove a key already in a reused object, so any
        // earlier value under that key stays in place.
        if (status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), status);
        }
        int progress = jsDownloadStatus.progress;
        if (progress != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 247), progress);
        }
        long soFarBytes = jsDownloadStatus.soFarBytes;
        if (soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 26), soFarBytes);
        }
        long totalBytes = jsDownloadStatus.totalBytes;
        if (totalBytes != 0) {
            JsonUtils.putValue(jsonObject, Decryptor.decrypt(new byte[]{}, 218), totalBytes);
        }
        int errorCode = jsDownloadStatus.errorCode;
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 129), errorCode);
        }
        return jsonObject;
    }
}
