// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.BaseJsonModel;

/**
 * Holds only the nested AppInfoParams, a JSON model of app, SDK, device and screen fields.
 */
public class AppInfoJsHandler {
    public static class AppInfoParams extends BaseJsonModel {
        public String packageName;
        public int versionCode;
        public String sdkVersion;
        public int sdkVersionCode;
        public int sdkType;
        public String appVersion;
        public String appName;
        public String appId;
        public String manufacturer;
        public String osVersion;
        public String model;
        public String deviceId;
        public int osType;
        public String language;
        public int networkType;
        public String locale;
        public String timezone;
        public int screenWidth;
        public int screenHeight;
        public int statusBarHeight;
        public int deviceType;
    }
}
