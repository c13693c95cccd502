// Stand-in for the Kuaishou ad SDK's boolean remote-config item (outside code).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class BooleanConfigItem extends ConfigItem<Boolean> {
    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }

    public BooleanConfigItem(String key) {
        this(key, false);
    }

    @Override
    protected Boolean fromJson(JSONObject json) {
        return json.optBoolean(getKey(), getDefaultValue());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, Boolean value) {
        editor.putBoolean(getKey(), value);
    }

    @Override
    protected Boolean load(SharedPreferences prefs) {
        return prefs.getBoolean(getKey(), getDefaultValue());
    }
}
