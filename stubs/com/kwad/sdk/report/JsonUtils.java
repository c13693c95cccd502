// Stand-in for the Kuaishou report library's JSON helper (outside code): puts values into a JSON object, beans as
// their JSON and lists as arrays.
package com.kwad.sdk.report;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public static void putValue(JSONObject json, String key, Object value) {
        if (value instanceof JsonBean) {
            put(json, key, ((JsonBean) value).toJson());
        } else if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(item instanceof JsonBean ? ((JsonBean) item).toJson() : item);
            }
            put(json, key, array);
        } else {
            put(json, key, value);
        }
    }
}
