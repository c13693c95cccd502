// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class IntValueHandler {
    public static class ValueModel extends BaseJsonModel {
        public int value;
    }
}
