// Stand-in for one of the Kuaishou ad SDK's ad-template helpers under a short name (outside code): the template's ad.
package com.kwad.sdk.core.response.b;

import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class e {
    public static AdInfo el(AdTemplate template) {
        return AdTemplateHelper2.getAdInfo(template);
    }
}
