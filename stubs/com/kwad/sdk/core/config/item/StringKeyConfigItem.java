// Stand-in for the Kuaishou ad SDK's text remote-config item keyed by name only (outside code).
package com.kwad.sdk.core.config.item;

public class StringKeyConfigItem extends StringConfigItem {
    public StringKeyConfigItem(String key) {
        super(key, "");
    }
}
