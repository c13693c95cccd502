// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AppDownloadStatusHandler {
    public static class JsAppInfo extends BaseJsonModel {
        public String appName;
        public String packageName;
    }

    public static class JsDownloadStatus extends BaseJsonModel {
        public int status;
        public int progress;
        public long soFarBytes;
        public long totalBytes;
        public int errorCode;
    }
}
