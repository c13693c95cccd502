// Stand-in for the Kuaishou ad SDK's device-info collector (outside code): the device and system values the SDK
// reports once, as JSON.
package com.kwad.sdk.collector;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.ScreenUtils2;

import org.json.JSONObject;

public final class InfoCollector {
    private InfoCollector() {
    }

    public static JSONObject collect() {
        JSONObject json = new JSONObject();
        Context context = ServiceProvider.getContext();
        try {
            json.put("manufacturer", ScreenUtils2.getManufacturer());
            json.put("model", ScreenUtils2.getModel());
            json.put("osVersion", ScreenUtils2.getOsVersion());
            json.put("osApiLevel", ScreenUtils2.getOsApiLevel());
            json.put("locale", ScreenUtils2.getLocale());
            if (context != null) {
                json.put("screenWidth", ScreenUtils2.getScreenWidth(context));
                json.put("screenHeight", ScreenUtils2.getScreenHeight(context));
                json.put("networkType", NetworkUtils.getNetworkType(context));
            }
        } catch (Exception ignored) {
        }
        return json;
    }
}
