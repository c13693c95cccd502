// Stand-in for the Kuaishou ad SDK's splash skip button type (outside code): what the skip presenter asks of it.
package com.kwad.components.ad.splashscreen.widget;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.model.AdInfo;

public interface SplashSkipButton {
    void bind(SplashSkipViewModel model, AdInfo adInfo);

    void setOnViewListener(SkipView.SkipListener listener);

    void resume(AdInfo adInfo);

    void pause(AdInfo adInfo);

    void release();

    int measureTextWidth(int textSize);
}
