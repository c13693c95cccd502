// Stand-in for the Kuaishou ad SDK's text remote-config item whose default may be null (outside code); the flag says
// whether an empty text in the config counts as a value.
package com.kwad.sdk.core.config.item;

public class NullableStringConfigItem extends StringConfigItem {
    private final boolean keepEmpty;

    public NullableStringConfigItem(String key, String defaultValue) {
        this(key, defaultValue, true);
    }

    public NullableStringConfigItem(String key, String defaultValue, boolean keepEmpty) {
        super(key, defaultValue);
        this.keepEmpty = keepEmpty;
    }

    @Override
    public void setValue(String value) {
        super.setValue(value == null || (!keepEmpty && value.isEmpty()) ? getDefaultValue() : value);
    }
}
