// Stand-in for the Kuaishou ad SDK's ad request body (outside code): the impression asked for (position, count,
// size, style), the extra data and the SDK's version, posted to the ad server's request URL.
package com.kwad.components.core.request;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.core.network.BaseBodyRequest;

import org.json.JSONArray;

import java.util.List;

public class BaseRequest extends BaseBodyRequest {
    public BaseRequest(AdRequest adRequest) {
        this(adRequest.impInfo, null, false, adRequest.requestExtra);
    }

    public BaseRequest(ImpInfo impInfo, List<String> requestData, boolean isClick, String requestExtra) {
        putBody("impInfo", impInfo == null ? null : new JSONArray().put(impInfo.toJson()));
        if (requestData != null) {
            putBody("requestData", new JSONArray(requestData));
        }
        putBody("isClick", isClick);
        putBody("requestExtra", requestExtra);
    }

    @Override
    public void buildBaseBody() {
        putBody("sdkVersionCode", KsAdSdk.SDK_VERSION_CODE);
        putBody("sdkApiVersion", KsAdSdk.API_VERSION);
    }

    @Override
    public String getUrl() {
        return ApiUrls.getAdRequestUrl();
    }
}
