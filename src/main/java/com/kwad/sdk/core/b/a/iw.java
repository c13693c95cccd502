/*
 * Converts a cache configuration between its object form and JSON. It holds one int field and a
 * list of entry models, and each entry fills itself from its own JSON element through parseJson.
 * The writer omits the int when it is zero but always passes the list on.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.codec.StringDecoder;

import java.util.ArrayList;

import app.crypto2.Decryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public final class iw implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.sdk.m.b.a.c) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.sdk.m.b.a.c) model, json);
    }

    private static void a(com.kwad.sdk.m.b.a.c cacheConfig, JSONObject obj) {
        if (obj == null) {
            return;
        }

        // optInt gives 0 when the key is absent, which matches the value the writer skips.
        cacheConfig.aHd = obj.optInt(Decryptor.decrypt2(new byte[]{}, 173));

        // The list is replaced on every non-null read, so entries from an earlier parse never pile
        // up with new ones.
        cacheConfig.aUG = new ArrayList<>();
        JSONArray entriesArray = obj.optJSONArray(StringDecoder.decode(new byte[]{}, 22));
        if (entriesArray != null) {
            for (int i = 0; i < entriesArray.length(); i++) {
                com.kwad.sdk.m.b.a.b entry = new com.kwad.sdk.m.b.a.b();
                entry.parseJson(entriesArray.optJSONObject(i));
                cacheConfig.aUG.add(entry);
            }
        }
    }

    private static JSONObject b(com.kwad.sdk.m.b.a.c cacheConfig, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero value is left out, and the reader turns the missing key back into 0.
        if (cacheConfig.aHd != 0) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 148), cacheConfig.aHd);
        }
        com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 199), cacheConfig.aUG);
        return json;
    }
}
