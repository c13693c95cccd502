// Stand-in for the Kuaishou ad SDK's float remote-config item (outside code).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class FloatConfigItem extends ConfigItem<Float> {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Float fromJson(JSONObject json) {
        return (float) json.optDouble(getKey(), getDefaultValue());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, Float value) {
        editor.putFloat(getKey(), value);
    }

    @Override
    protected Float load(SharedPreferences prefs) {
        return prefs.getFloat(getKey(), getDefaultValue());
    }
}
