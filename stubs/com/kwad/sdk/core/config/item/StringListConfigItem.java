// Stand-in for the Kuaishou ad SDK's list-of-text remote-config item (outside code); a JSON array in the config,
// kept as its JSON text in preferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StringListConfigItem extends ConfigItem<List<String>> {
    public StringListConfigItem(String key, List<String> defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected List<String> fromJson(JSONObject json) {
        return toList(json.optJSONArray(getKey()));
    }

    @Override
    protected void save(SharedPreferences.Editor editor, List<String> value) {
        editor.putString(getKey(), new JSONArray(value).toString());
    }

    @Override
    protected List<String> load(SharedPreferences prefs) {
        try {
            return toList(new JSONArray(prefs.getString(getKey(), "[]")));
        } catch (Exception e) {
            return getDefaultValue();
        }
    }

    private List<String> toList(JSONArray array) {
        if (array == null) {
            return getDefaultValue();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
