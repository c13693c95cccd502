// Stand-in for the Kuaishou ad SDK's base class of JSON models: parseJson/toJson run the model's converter,
// then the afterParseJson/afterToJson hooks that subclasses override.
package com.kwad.sdk.core.response.base;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonConverters;
import com.kwad.sdk.core.b_2;

import org.json.JSONObject;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseJsonModel implements b_2, BaseJsonParse, JsonParsable, JsonParseModel {
    @Override
    public void parseJson(JSONObject json) {
        JsonConverter converter = JsonConverters.get(getClass());
        if (converter != null) {
            converter.parseJson(this, json);
        }
        afterParseJson(json);
    }

    public void afterParseJson(JSONObject json) {
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonConverter converter = JsonConverters.get(getClass());
        if (converter != null) {
            converter.toJson(this, json);
        }
        afterToJson(json);
        return json;
    }

    public void afterToJson(JSONObject json) {
    }
}
