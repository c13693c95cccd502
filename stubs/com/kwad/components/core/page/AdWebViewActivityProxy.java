// Stand-in for the Kuaishou ad SDK's landing-page screen (outside code; the SDK's web-view activity is not in the
// app): opens the ad's landing page in the device's browser.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.utils.AppLauncher;

public final class AdWebViewActivityProxy {
    private AdWebViewActivityProxy() {
    }

    public static void launch(Context context, AdTemplate template) {
        AppLauncher.openLanding(context, template);
    }
}
