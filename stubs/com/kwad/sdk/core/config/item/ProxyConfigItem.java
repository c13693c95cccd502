// Stand-in for the Kuaishou ad SDK's proxy config item (outside code): a JSON object in the remote config; Pair is
// the key/value model its converter reads.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class ProxyConfigItem extends GenericConfigItem<JSONObject> {
    public ProxyConfigItem() {
        super("proxyConfig");
    }

    public static class Pair extends BaseJsonModel {
        public String key;
        public String value;
    }
}
