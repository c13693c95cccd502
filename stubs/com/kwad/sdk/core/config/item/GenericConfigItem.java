// Stand-in for the Kuaishou ad SDK's remote-config item of any JSON value (outside code): kept as its JSON text
// in preferences.
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;
import org.json.JSONTokener;

@SuppressWarnings("unchecked")
public class GenericConfigItem<T> extends ConfigItem<T> {
    public GenericConfigItem(String key) {
        super(key, null);
    }

    @Override
    protected T fromJson(JSONObject json) {
        return (T) json.opt(getKey());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, T value) {
        Object wrapped = JSONObject.wrap(value);
        editor.putString(getKey(), wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped));
    }

    @Override
    protected T load(SharedPreferences prefs) {
        try {
            return (T) new JSONTokener(prefs.getString(getKey(), "null")).nextValue();
        } catch (Exception e) {
            return getDefaultValue();
        }
    }
}
