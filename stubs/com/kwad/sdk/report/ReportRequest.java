// Stand-in for the Kuaishou report library's request description (outside code): the device and app ids the
// report rules filter on, the common parameters and headers of an upload, and where uploads go.
package com.kwad.sdk.report;

import org.json.JSONObject;

import java.util.Map;

public interface ReportRequest {
    String getSdkVersion();

    String getAppId();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();

    JSONObject getCommonParams();

    JSONObject buildCommonParams();

    Map<String, String> getRequestHeader();

    String getUploadUrl();

    boolean isPlainBody();
}
