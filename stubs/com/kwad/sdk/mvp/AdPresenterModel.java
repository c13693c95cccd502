// Stand-in for the Kuaishou ad SDK's screen data base (outside code): what every ad screen's presenters share, the ad
// the screen shows; release() ends what the screen's data holds.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdPresenterModel {
    public AdTemplate mAdTemplate;

    public void release() {
    }
}
