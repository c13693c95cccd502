// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class MessageHandler {
    public static class MessageParams extends BaseJsonModel {
        public String message;
    }
}
