/*
 * Builds a request body that carries a string parameter and a list of strings, and sends it to the
 * batch URL from ApiUrls. The base body mixes fixed values with the API version fields read from
 * SdkSwitchConfig, and a header is added only in debug builds.
 */
package com.kwad.components.ad.request;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.core.network.BaseBodyRequest;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.secure.text.StringDecoder;

import java.util.List;

import app.crypto2.Decryptor;

import org.json.JSONArray;

public final class AdBatchRequest extends BaseBodyRequest {
    /**
     * impDatas is stored under one body key as given, while pvDatas is wrapped in a JSONArray so
     * it is written as a JSON array under a second key.
     */
    public AdBatchRequest(String impDatas, List<String> pvDatas) {
        putBody(StringDecoder.decode(new byte[0], 167), impDatas);
        JSONArray jSONArray = new JSONArray(pvDatas);
        putBody(Decryptor.decrypt(new byte[0], 165), jSONArray);
    }

    @Override
    public final void buildBaseBody() {
        // Each putBody writes under a decoded key: two decoded string values, a fixed integer, the
        // API version and version code from the SdkSwitchConfig service, and a fixed 1.
        putBody(Decryptor.decrypt(new byte[0], 250), StringDecoder.decode(new byte[0], 226));
        putBody(Decryptor.decrypt(new byte[0], 164), StringDecoder.decode(new byte[0], 33));
        putBody(StringDecoder.decode(new byte[0], 43), 3037605);
        putBody(StringDecoder.decode(new byte[0], 134), ServiceProvider.get(SdkSwitchConfig.class).getApiVersion());
        putBody(StringDecoder.decode(new byte[0], 191), ServiceProvider.get(SdkSwitchConfig.class).getApiVersionCode());
        putBody(Decryptor.decrypt(new byte[0], 126), 1);
    }

    @Override
    public final void buildBaseHeader() {
        // Only in debug builds: touch the developer component and add its header.
        if (FrameworkConfig.isDebug) {
            ComponentsManager.get(DevelopMangerComponents.class);
            addHeader(StringDecoder.decode(new byte[0], 249), Decryptor.decrypt(new byte[0], 186));
        }
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getBatchRequestUrl();
    }
}
