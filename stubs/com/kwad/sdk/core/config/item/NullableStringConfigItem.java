// Stand-in for the Kuaishou ad SDK's text remote-config item whose default may be null (outside code).
package com.kwad.sdk.core.config.item;

public class NullableStringConfigItem extends StringConfigItem {
    public NullableStringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
