package app.util2;

import org.json.JSONObject;

/** Reads typed values out of a JSON object, with a default when the key is missing or of another type. */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        Object value = json == null ? null : json.opt(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public static int getIntOrDefault(JSONObject json, String key, int defaultValue) {
        Object value = json == null ? null : json.opt(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }
}
