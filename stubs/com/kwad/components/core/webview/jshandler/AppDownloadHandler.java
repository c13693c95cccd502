// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class AppDownloadHandler {
    public static class AppDownloadInfo extends BaseJsonModel {
        public int type;
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public int status;
        public String md5;
        public String url;
        public String deepLink;
        public String icon;
        public String description;
        public String appId;
        public String marketUrl;
        public boolean autoDownload;
        public boolean autoInstall;
        public boolean autoOpen;
    }
}
