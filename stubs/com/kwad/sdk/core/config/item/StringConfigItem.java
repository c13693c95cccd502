// Stand-in for the Kuaishou ad SDK's text remote-config item (outside code).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class StringConfigItem extends ConfigItem<String> {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }

    public StringConfigItem(String key) {
        this(key, "");
    }

    @Override
    protected String fromJson(JSONObject json) {
        return json.optString(getKey(), getDefaultValue());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, String value) {
        editor.putString(getKey(), value);
    }

    @Override
    protected String load(SharedPreferences prefs) {
        return prefs.getString(getKey(), getDefaultValue());
    }
}
