// Stand-in for the Kuaishou ad SDK's ad-cache config item (outside code): a JSON object in the remote config.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class CacheConfigItem extends GenericConfigItem<JSONObject> {
    public CacheConfigItem() {
        super("cacheConfig");
    }
}
