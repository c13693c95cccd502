// Stand-in for the Kuaishou ad SDK's text remote-config item without a default (outside code).
package com.kwad.sdk.core.config.item;

public class StringOnlyConfigItem extends StringConfigItem {
    public StringOnlyConfigItem(String key) {
        super(key, "");
    }
}
