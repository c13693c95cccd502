/*
 * Ad request built by BaseRequest from the load parameters; it adds the current wall-clock time in
 * milliseconds to the body and targets the ad request URL from ApiUrls.
 */
package com.kwad.components.ad.request;

import com.kwad.components.core.request.BaseRequest;
import com.kwad.components.core.request.model.AdLoadParams;
import com.kwad.sdk.ApiUrls;
import com.secure.text.StringDecoder;

public final class AdRequest extends BaseRequest {
    public AdRequest(AdLoadParams adRequest) {
        super(adRequest);
        putBody(StringDecoder.decode(new byte[0], 6), System.currentTimeMillis());
    }

    @Override
    public final String getUrl() {
        return ApiUrls.getAdRequestUrl();
    }
}
