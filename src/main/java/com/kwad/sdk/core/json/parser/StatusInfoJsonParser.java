/*
 * Converts a TaskStatus, which holds only an integer id and an integer status, to and from a
 * JSONObject by casting the model and delegating to static helpers. Missing keys read as 0, and
 * values of 0 are not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TaskStatusHandler.TaskStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class StatusInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonmodel, JSONObject jsonobject) {
        readFields((TaskStatus)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeFields((TaskStatus)jsonmodel, jsonobject);
    }

    private static void readFields(TaskStatus taskstatus, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optInt yields 0 for a missing or non-numeric value, so an id of 0 can't be told apart
        // from an absent one.
        taskstatus.id = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 196));
        taskstatus.status = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 209));
    }

    private static JSONObject writeFields(TaskStatus taskstatus, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        // A supplied object is filled in place; a null argument produces a fresh object instead.
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        if (taskstatus.id != 0) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 226), taskstatus.id);
        }
        if (taskstatus.status != 0) {
            JsonUtils.putValue(jsonobject1, Decryptor.decrypt(new byte[]{}, 32), taskstatus.status);
        }
        return jsonobject1;
    }
}
