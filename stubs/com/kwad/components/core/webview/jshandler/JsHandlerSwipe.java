// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsHandlerSwipe {
    public static class Params extends BaseJsonModel {
        public int type;
        public int value;
    }
}
