// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsApiHandler {
    public static class JsCallData extends BaseJsonModel {
        public String firstParam;
        public String secondParam;
        public String thirdParam;
    }

    public static class ResultInfo extends BaseJsonModel {
        public int errorCode;
        public int resultType;
        public long duration;
        public boolean hasResult;
    }
}
