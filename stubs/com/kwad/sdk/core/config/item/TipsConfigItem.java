// Stand-in for the Kuaishou ad SDK's install-tips config item (outside code): a JSON object in the remote config.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class TipsConfigItem extends GenericConfigItem<JSONObject> {
    public TipsConfigItem() {
        super("tipsConfig");
    }
}
