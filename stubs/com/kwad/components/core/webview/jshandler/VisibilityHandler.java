// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VisibilityHandler {
    public static class VisibilityState extends BaseJsonModel {
        public int visibility;
    }
}
