/*
 * Builds one report payload as a JSON object. It first copies every common parameter from the
 * reporter's device info, then adds the scene, position, the event's timestamp and a per-instance
 * action id; toString and toJson both expose that same object.
 */
package com.kwad.sdk.report;

import androidx.annotation.NonNull;

import com.secure.strings.StringDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ActionEvent implements JsonBean {
    public JSONObject params = new JSONObject();
    /**
     * A fresh random UUID is drawn for each instance, so every payload carries its own id.
     */
    public String actionId = UUID.randomUUID().toString();

    public ActionEvent(String scene, String position, ReportEvent event) {
        // EventReporter.init must have run first, since getDeviceInfo returns null until init
        // stores the request.
        JSONObject globalParams = EventReporter.getInstance()
                .getDeviceInfo()
                .getCommonParams();

        //全局参数
        Iterator<String> keys = globalParams.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JsonUtils.put(params, key, globalParams.opt(key));
        }
        //主动上报参数
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 155), scene);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 229), position);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 1), event.timestamp);
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 38), actionId);
    }

    @NonNull
    @Override
    public final String toString() {
        return params.toString();
    }

    @Override
    public final JSONObject toJson() {
        // Returns the live params object rather than a copy, so any change a caller makes also
        // shows up in toString.
        return params;
    }
}
