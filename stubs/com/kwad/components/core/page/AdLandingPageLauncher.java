// Stand-in for the Kuaishou ad SDK's landing-page launcher (outside code): opens the ad's landing page in the app that
// shows web pages (the SDK's own landing-page screen is not in this app); an ad without one opens nothing.
package com.kwad.components.core.page;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdLandingPageLauncher {
    private AdLandingPageLauncher() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
        if (context == null || adTemplate == null) {
            return;
        }
        String url = AdInfoUtils.getH5Url(AdTemplateHelper2.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException ignored) {
            // no app shows web pages
        }
    }
}
