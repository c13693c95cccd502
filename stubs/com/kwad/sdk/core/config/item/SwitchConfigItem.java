// Stand-in for the Kuaishou ad SDK's switches config item (outside code): a JSON object of named switches.
package com.kwad.sdk.core.config.item;

import org.json.JSONObject;

public class SwitchConfigItem extends GenericConfigItem<JSONObject> {
    public SwitchConfigItem() {
        super("switchConfig");
    }
}
