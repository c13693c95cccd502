// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class CrashMonitorInfo extends BaseJsonModel {
    public String appId;
    public String sdkVersion;
    public String deviceModel;
    public String osVersion;
    public String appVersion;
    public String networkType;
    public String packageName;
}
