// Stand-in for the Kuaishou ad SDK's full-screen ad host (outside code): the ad the full-screen screen shows, whether
// it shows in landscape style and whether its end presenter waits for the TK card's render.
package com.kwad.components.ad.fullscreen;

import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class FullscreenHost {
    public AdTemplate adTemplate;
    public boolean landscapeStyle;
    public boolean deferEndPresenter;

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public AdInfo getAdInfo() {
        return AdTemplateHelper2.getAdInfo(adTemplate);
    }

    public boolean isLandscapeStyle() {
        return landscapeStyle;
    }
}
