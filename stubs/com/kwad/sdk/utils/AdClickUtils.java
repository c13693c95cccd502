// Stand-in for the Kuaishou ad SDK's click helper (outside code): when the ad was clicked.
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickUtils {
    private AdClickUtils() {
    }

    public static long getClickTime(AdTemplate template) {
        return template == null ? 0L : template.mOutClickTimeParam;
    }
}
