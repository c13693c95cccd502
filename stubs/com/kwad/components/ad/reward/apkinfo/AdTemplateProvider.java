// Stand-in for the Kuaishou ad SDK's holder that hands a screen part its ad (outside code).
package com.kwad.components.ad.reward.apkinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdTemplateProvider {
    AdTemplate getAdTemplate();
}
