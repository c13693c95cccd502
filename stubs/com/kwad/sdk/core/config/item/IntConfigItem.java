// Stand-in for the Kuaishou ad SDK's int remote-config item (outside code).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class IntConfigItem extends ConfigItem<Integer> {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Integer fromJson(JSONObject json) {
        return json.optInt(getKey(), getDefaultValue());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, Integer value) {
        editor.putInt(getKey(), value);
    }

    @Override
    protected Integer load(SharedPreferences prefs) {
        return prefs.getInt(getKey(), getDefaultValue());
    }
}
