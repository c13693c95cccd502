/*
 * Fetches ads from the network for an AdRequest. requestAds builds an anonymous AdNetworking whose
 * request step adds extra data for ad style 4. Its parse step creates an AdResultData under the
 * request's ad scene and tags it with the network source label. The result reaches the given
 * listener through AdNetworking.request. The CacheStrategy request method is requestAds with a
 * RequestListener for the same request.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.ad.provider.AdRequestExtraProvider;
import com.kwad.components.core.network.AdNetworking;
import com.kwad.components.core.request.BaseRequest;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.core.network.NetworkRequest;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.s.j.VVmH;

import org.json.JSONException;

public final class NetworkLoader implements CacheStrategy {
    public static void requestAds(AdRequest adRequest, @NonNull RequestListener listener) {
        new AdNetworking(adRequest.impInfo) {
            @Override
            @NonNull
            public final NetworkRequest createRequest() {
                return buildRequest();
            }

            @Override
            @NonNull
            public final BaseRequest buildRequest() {
                // For ad style 4 only, extra data from AdRequestExtraProvider is stored on the
                // request before BaseRequest is built from it, so it must be set first.
                if (adRequest.getAdStyle() == 4) {
                    AdRequestExtraProvider provider = ComponentsManager.get(AdRequestExtraProvider.class);
                    adRequest.requestExtra = provider.getRequestExtra();
                }
                return new BaseRequest(adRequest);
            }

            @Override
            @NonNull
            public final BaseResultData parseData(String json) throws JSONException {
                return parseResponse(json);
            }

            @Override
            @NonNull
            public final AdResultData parseResponse(String json) throws JSONException {
                AdResultData createFromResponseJson = AdResultData.createFromResponseJson(json, adRequest.impInfo.adScene);
                createFromResponseJson.setAdSource(VVmH.o0OOo0O(new byte[]{}, 43));
                return createFromResponseJson;
            }
        }.request(listener);
    }

    @Override
    public final void request(AdRequest adRequest) {
        requestAds(adRequest, new RequestListener(adRequest));
    }

    @Override
    public final String getName() {
        return VVmH.o0OOo0O(new byte[]{}, 22);
    }
}
