// Stand-in for the Kuaishou ad SDK's double remote-config item (outside code); kept as its text in preferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class DoubleConfigItem extends ConfigItem<Double> {
    public DoubleConfigItem(String key, double defaultValue) {
        super(key, defaultValue);
    }

    @Override
    protected Double fromJson(JSONObject json) {
        return json.optDouble(getKey(), getDefaultValue());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, Double value) {
        editor.putString(getKey(), String.valueOf(value));
    }

    @Override
    protected Double load(SharedPreferences prefs) {
        try {
            return Double.parseDouble(prefs.getString(getKey(), ""));
        } catch (NumberFormatException e) {
            return getDefaultValue();
        }
    }
}
