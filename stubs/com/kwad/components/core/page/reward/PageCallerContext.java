// Stand-in for the Kuaishou ad SDK's landing-page data (outside code): what the landing page's presenters share, the
// ad whose page it shows.
package com.kwad.components.core.page.reward;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PageCallerContext {
    public AdTemplate mAdTemplate;
}
