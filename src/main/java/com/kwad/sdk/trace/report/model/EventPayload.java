/*
 * Writes a list of key-value entries plus a total count into a flat JSON object. It then wraps
 * that object under a single decoded key, so the returned JSON has exactly one top-level field,
 * holding all entries and the total.
 */
package com.kwad.sdk.trace.report.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.payload.CommercialEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.secure.strings.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONObject;

@KsJson
public class EventPayload extends CommercialEvent {

    public List<KeyValueModel> entries;

    public int total;

    @Override
    public JSONObject toJson() {
        JSONObject params = new JSONObject();
        // Entries are written in list order before the total; entries must be non-null, since the
        // loop dereferences it.
        for (KeyValueModel entry : entries) {
            JsonUtils.putValue(params, entry.key, entry.value);
        }
        JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 111), total);

        JSONObject object = new JSONObject();
        JsonUtils.putValue(object, Decryptor.decrypt(new byte[]{}, 249), params);
        return object;
    }
}
