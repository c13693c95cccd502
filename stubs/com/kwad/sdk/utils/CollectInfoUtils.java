// Stand-in for the Kuaishou ad SDK's collected-info settings (outside code): reads the status and cache settings
// from the app config the ad server gave the SDK.
package com.kwad.sdk.utils;

import com.kwad.sdk.k.info.CacheConfig;
import com.kwad.sdk.k.info.ConfigStatus;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;

import org.json.JSONObject;

public final class CollectInfoUtils {
    private CollectInfoUtils() {
    }

    private static JSONObject appConfig() {
        IntentFlagService service = ServiceProvider.get(IntentFlagService.class);
        JSONObject json = service == null ? null : service.getAppConfigData(null, null);
        return json == null ? new JSONObject() : json;
    }

    public static ConfigStatus getConfigStatus() {
        ConfigStatus status = new ConfigStatus();
        status.parseJson(appConfig());
        return status;
    }

    public static CacheConfig getCacheConfig() {
        CacheConfig config = new CacheConfig(-1, -1, -1);
        config.parseJson(appConfig());
        return config;
    }
}
