// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ProxyConfigItem {
    public static class Pair extends BaseJsonModel {
        public String key;
        public String value;
    }
}
