// Stand-in for the Kuaishou ad SDK's ad-template helper under another name (outside code).
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateInfoHelper {
    private AdTemplateInfoHelper() {
    }

    public static AdInfo getAdInfo(AdTemplate template) {
        return AdTemplateHelper2.getAdInfo(template);
    }
}
