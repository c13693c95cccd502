// Stand-in for the Kuaishou ad SDK's JSON helper: writes values, lists and sub-models into a JSONObject.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class JsonUtils {
    protected JsonUtils() {
    }

    public static void putValue(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // a value JSON can't hold (NaN, infinity) is left out
        }
    }

    /** A list goes in as a JSONArray: models as their JSON, other items as they are. */
    public static void putValue(JSONObject json, String key, List<?> list) {
        if (list == null) {
            return;
        }
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(item instanceof JsonModel ? ((JsonModel) item).toJson() : item);
        }
        putValue(json, key, (Object) array);
    }

    public static void putModel(JSONObject json, String key, JsonModel model) {
        if (model != null) {
            putValue(json, key, (Object) model.toJson());
        }
    }

    public static void putJsonModel(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void putObject(JSONObject json, String key, JsonModel model) {
        putModel(json, key, model);
    }

    public static void put(JSONObject json, String key, Object value) {
        putValue(json, key, value);
    }

    /** A new model read from JSON text; null when the text is empty or not JSON. */
    public static <T extends JsonModel> T fromJson(String text, com.kwad.sdk.core.ModelCreator<T> creator) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            T model = creator.create();
            model.parseJson(new JSONObject(text));
            return model;
        } catch (Exception e) {
            return null;
        }
    }

    public static <T extends JsonModel> T parseJson(String text, com.kwad.sdk.core.ModelCreator<T> creator) {
        return fromJson(text, creator);
    }

    /** A list of models as a JSONArray of their JSON. */
    public static JSONArray toJson(List<? extends JsonModel> models) {
        JSONArray array = new JSONArray();
        if (models != null) {
            for (JsonModel model : models) {
                array.put(model.toJson());
            }
        }
        return array;
    }

    public static void appendObject(JSONArray array, JSONObject object) {
        if (array != null && object != null) {
            array.put(object);
        }
    }
}
