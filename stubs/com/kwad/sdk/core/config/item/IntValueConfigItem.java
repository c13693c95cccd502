// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class IntValueConfigItem {
    public static class IntConfigItem extends BaseJsonModel {
        public int value;
        public int defaultValue;
    }
}
