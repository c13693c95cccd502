/*
 * Copies a splash preload item to and from a JSONObject. The two interface methods cast the
 * generic model and hand it to the private reader and writer, which cover cache time, expiry time,
 * preload id and material type. The writer leaves out any field still at zero or empty, and the
 * reader turns an absent key back into that same default.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

import org.json.JSONObject;

public final class iu implements d_2 {

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((SplashPreloadManager.PreLoadItem) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((SplashPreloadManager.PreLoadItem) model, json);
    }

    /**
     * A null object returns at once and leaves the item as it was. Absent numeric keys read as 0
     * through optLong and optInt.
     */
    private static void a(SplashPreloadManager.PreLoadItem item, JSONObject obj) {
        if (obj == null) {
            return;
        }

        item.cacheTime = obj.optLong(Decryptor.decrypt2(new byte[]{}, 245));

        item.expiredTime = obj.optLong(Decryptor.decrypt2(new byte[]{}, 59));

        item.preloadId = obj.optString(StringDecoder.decode(new byte[]{}, 79));
        // optString returns the text "null" for an explicit JSON null, so that value is mapped
        // back to the empty string.
        if (JSONObject.NULL.toString().equals(item.preloadId)) {
            item.preloadId = "";
        }

        item.materialType = obj.optInt(Decryptor.decrypt2(new byte[]{}, 77));
    }

    private static JSONObject b(SplashPreloadManager.PreLoadItem item, JSONObject json) {
        // A null target is replaced by a new object, so callers may pass null and must use the
        // returned instance.
        if (json == null) {
            json = new JSONObject();
        }
        if (item.cacheTime != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 149), item.cacheTime);
        }
        if (item.expiredTime != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 171), item.expiredTime);
        }
        // Both a null id and an empty id are skipped, so neither is written.
        if (item.preloadId != null && !item.preloadId.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, Decryptor.decrypt2(new byte[]{}, 31), item.preloadId);
        }
        if (item.materialType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decode(new byte[]{}, 55), item.materialType);
        }
        return json;
    }
}
