/*
 * Maps a configuration model with a function switch, byte count, sample rate and four lists to and
 * from JSON. The reader rebuilds each list from a JSON array: plain strings for one list, and for
 * the other three it creates a nested model per element and lets that element's parseJson fill it.
 * The writer emits the scalars only when nonzero but passes every list to putValue without any
 * check.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class iv implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.m.d) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.m.d) model, json);
    }

    /**
     * A null object returns before any list is replaced, so the config keeps its previous lists in
     * that case.
     */
    private static void a(com.kwad.sdk.m.d config, JSONObject obj) {
        if (obj == null) {
            return;
        }

        config.funcSwitch = obj.optLong(StringDecoder.decode(new byte[]{}, 120));

        // The list is always replaced, even when the array key is absent. After a read with a
        // non-null object it is empty rather than null.
        config.aTV = new ArrayList<>();
        JSONArray keywordsArray = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 169));
        if (keywordsArray != null) {
            for (int i = 0; i < keywordsArray.length(); i++) {
                // Each element is cast directly, so a non-string entry, such as a number or
                // JSONObject.NULL, makes the cast throw ClassCastException.
                config.aTV.add((String) keywordsArray.opt(i));
            }
        }

        config.aTW = new ArrayList<>();
        JSONArray rulesArray = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 35));
        if (rulesArray != null) {
            for (int i = 0; i < rulesArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that null
                // is passed on to the rule's own parseJson.
                com.kwad.sdk.m.d.a rule = new com.kwad.sdk.m.d.a();
                rule.parseJson(rulesArray.optJSONObject(i));
                config.aTW.add(rule);
            }
        }
        config.byteCount = obj.optLong(StringDecoder.decode(new byte[]{}, 125));
        // With no fallback given, optDouble yields NaN rather than 0 when the key is absent.
        config.sampleRate = obj.optDouble(StringDecoder.decode(new byte[]{}, 168));

        config.aTX = new ArrayList<>();
        JSONArray reflectInfosArray = obj.optJSONArray(Decryptor.decrypt2(new byte[]{}, 21));
        if (reflectInfosArray != null) {
            for (int i = 0; i < reflectInfosArray.length(); i++) {
                com.kwad.sdk.m.a.b reflectInfo = new com.kwad.sdk.m.a.b();
                reflectInfo.parseJson(reflectInfosArray.optJSONObject(i));
                config.aTX.add(reflectInfo);
            }
        }

        config.aTN = new ArrayList<>();
        JSONArray batchInfosArray = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 64));
        if (batchInfosArray != null) {
            for (int i = 0; i < batchInfosArray.length(); i++) {
                com.kwad.sdk.m.a.a batchInfo = new com.kwad.sdk.m.a.a();
                batchInfo.parseJson(batchInfosArray.optJSONObject(i));
                config.aTN.add(batchInfo);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.m.d config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero switch is omitted, and reading it back gives 0 from optLong anyway.
        if (config.funcSwitch != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 61), config.funcSwitch);
        }
        // Unlike the scalar fields, the lists are handed to putValue whether they are empty or
        // not.
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 153), config.aTV);
        com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 153), config.aTW);
        if (config.byteCount != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 161), config.byteCount);
        }
        if (config.sampleRate != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 136), config.sampleRate);
        }
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 143), config.aTX);
        com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 207), config.aTN);
        return json;
    }
}
