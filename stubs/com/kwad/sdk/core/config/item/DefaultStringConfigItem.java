// Stand-in for the Kuaishou ad SDK's text remote-config item with a default (outside code).
package com.kwad.sdk.core.config.item;

public class DefaultStringConfigItem extends StringConfigItem {
    public DefaultStringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
