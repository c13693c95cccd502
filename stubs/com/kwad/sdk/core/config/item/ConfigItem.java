// Stand-in for the Kuaishou ad SDK's remote-config item (outside code): a keyed value with a default that the
// config from the ad server overrides and that is kept in SharedPreferences between runs. Each item registers with
// ConfigManager when made.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.ConfigManager;

import org.json.JSONObject;

public abstract class ConfigItem<T> {
    private final String key;
    private final T defaultValue;
    private T value;

    protected ConfigItem(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
        ConfigManager.register(this);
    }

    public String getKey() {
        return key;
    }

    public T getDefaultValue() {
        return defaultValue;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void readFromJson(JSONObject json) {
        if (json != null && json.has(key)) {
            setValue(fromJson(json));
        }
    }

    public void writeToEditor(SharedPreferences.Editor editor) {
        if (value == null) {
            editor.remove(key);
        } else {
            save(editor, value);
        }
    }

    public void loadFromPreferences(SharedPreferences prefs) {
        if (prefs.contains(key)) {
            setValue(load(prefs));
        }
    }

    protected abstract T fromJson(JSONObject json);

    protected abstract void save(SharedPreferences.Editor editor, T value);

    protected abstract T load(SharedPreferences prefs);
}
