// Stand-in for the Kuaishou ad SDK's app launcher (outside code): opens an app-store link or the ad's landing page.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AppLauncher {
    private AppLauncher() {
    }

    public static boolean openMarket(Context context, String marketUrl, AdTemplate template) {
        return open(context, marketUrl);
    }

    public static boolean openLanding(Context context, AdTemplate template) {
        return open(context, AdInfoUtils.getH5Url(AdTemplateHelper2.getAdInfo(template)));
    }

    private static boolean open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
