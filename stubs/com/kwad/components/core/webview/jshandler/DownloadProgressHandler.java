// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class DownloadProgressHandler {
    public static class DownloadProgress extends BaseJsonModel {
        public double downloadSpeed;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double progress;
    }

    public static class Progress extends BaseJsonModel {
        public double progress;
        public int status;
        public long totalBytes;
        public long soFarBytes;
        public double speed;
    }

    public static class Request extends BaseJsonModel {
        public String payload;
    }
}
