// Stand-in for the Kuaishou ad SDK's long remote-config item (outside code).
package com.kwad.sdk.core.config.item;

import android.content.SharedPreferences;

import org.json.JSONObject;

public class LongConfigItem extends ConfigItem<Long> {
    public LongConfigItem(String key, long defaultValue) {
        super(key, defaultValue);
    }

    public LongConfigItem(String key) {
        this(key, 0L);
    }

    @Override
    protected Long fromJson(JSONObject json) {
        return json.optLong(getKey(), getDefaultValue());
    }

    @Override
    protected void save(SharedPreferences.Editor editor, Long value) {
        editor.putLong(getKey(), value);
    }

    @Override
    protected Long load(SharedPreferences prefs) {
        return prefs.getLong(getKey(), getDefaultValue());
    }
}
