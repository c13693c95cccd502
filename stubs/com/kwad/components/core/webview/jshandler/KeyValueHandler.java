// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class KeyValueHandler {
    public static class KeyValueInfo extends BaseJsonModel {
        public String key;
        public String value;
    }
}
