// Stand-in for the Kuaishou ad SDK's plain config item (outside code): a JSON object.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class PlainConfigItem extends GenericConfigItem<JSONObject> {
    public PlainConfigItem() {
        super("plainConfig");
    }
}
