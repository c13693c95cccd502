// Stand-in for the Kuaishou ad SDK's download landing page (outside code; the SDK's web-view activity is not in the
// app): opens the ad's landing page as AdWebViewActivityProxy does; whether the download was asked for from a
// playable is the caller's.
package com.kwad.components.core.page;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class DownloadLandPageActivity {
    private DownloadLandPageActivity() {
    }

    public static void launch(Activity activity, AdTemplate adTemplate, boolean fromPlayable) {
        if (activity != null) {
            AdWebViewActivityProxy.launch(activity, adTemplate);
        }
    }
}
