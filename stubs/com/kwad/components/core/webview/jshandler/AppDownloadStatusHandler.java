// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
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
