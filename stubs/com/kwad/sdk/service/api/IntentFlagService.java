// Stand-in for the Kuaishou ad SDK's remote-config service (outside code): the switches and JSON blobs the ad
// server sends the SDK as its app config.
package com.kwad.sdk.service.api;

import com.kwad.sdk.functions.Transformer;

import org.json.JSONObject;

import java.util.List;

public interface IntentFlagService {
    List<String> getPackageNames();

    boolean isEnabled();

    boolean isAdBrowseDisabled();

    boolean isIpDirectEnabled();

    boolean isOtherIpProbeEnabled();

    int getIpDirectMaxLatency();

    boolean isConfigStatusEnabled();

    boolean isCacheConfigEnabled();

    boolean isSwitchOn();

    String getConfigString();

    String getFilterConfigJson();

    String getRetryConfig();

    JSONObject getAppConfigData(JSONObject defaultValue, Transformer<Object, Object> transformer);
}
