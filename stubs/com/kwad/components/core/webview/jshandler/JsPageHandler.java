// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsPageHandler {
    public static class JsPageParam extends BaseJsonModel {
        public String pageParam;
    }
}
