// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class IntValueConfigItem {
    public static class IntConfigItem extends BaseJsonModel {
        public int value;
        public int defaultValue;
    }
}
