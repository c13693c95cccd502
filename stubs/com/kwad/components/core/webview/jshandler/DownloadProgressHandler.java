// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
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
