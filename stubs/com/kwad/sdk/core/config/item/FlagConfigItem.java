// Stand-in for the Kuaishou ad SDK's flags config item (outside code): a JSON object.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class FlagConfigItem extends GenericConfigItem<JSONObject> {
    public FlagConfigItem() {
        super("flagConfig");
    }
}
