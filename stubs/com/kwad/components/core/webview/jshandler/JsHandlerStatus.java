// Stand-in for a Kuaishou ad SDK class (outside code); here only the status model a page reports and the interface
// of its listeners.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsHandlerStatus {
    public interface StatusListener {
        void onStatusChanged(JsResultInfo jsResultInfo);
    }

    public static class JsResultInfo extends BaseJsonModel {
        public int status;
        public String errorMsg;
    }
}
