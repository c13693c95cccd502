// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ApkInfoHandler {
    public static class ApkInfo extends BaseJsonModel {
        public String appName;
        public String pkgName;
        public String version;
        public int versionCode;
        public long apkSize;
        public String md5;
        public String url;
        public String icon;
        public String appDesc;
    }
}
