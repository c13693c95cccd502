// Stand-in for the Kuaishou ad SDK's ad-template helpers (outside code): the template's first ad and what it says
// about itself.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdTemplateHelper2 {
    private AdTemplateHelper2() {
    }

    // The template's first ad; an empty ad when it has none.
    public static AdInfo getAdInfo(AdTemplate template) {
        if (template == null || template.adInfoList == null || template.adInfoList.isEmpty()) {
            AdInfo empty = new AdInfo();
            empty.adBaseInfo = new AdInfo.AdBaseInfo();
            empty.adConversionInfo = new AdInfo.AdConversionInfo();
            empty.adMaterialInfo = new AdInfo.AdMaterialInfo();
            return empty;
        }
        return template.adInfoList.get(0);
    }

    public static long getAdId(AdTemplate template) {
        return getCreativeId(template);
    }

    public static long getCreativeId(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0L : info.adBaseInfo.creativeId;
    }

    // An ad that sells a product rather than an app or a page.
    public static boolean isProductAd(AdTemplate template) {
        return getAdInfo(template).adProductInfo != null;
    }

    public static boolean isInteractive(AdTemplate template) {
        return AdInfoUtils.isPlayableEnabled(getAdInfo(template));
    }

    public static boolean isPlayable(AdTemplate template, boolean configEnabled) {
        return configEnabled && AdInfoUtils.isPlayableEnabled(getAdInfo(template));
    }

    public static boolean isTaskEnabled(AdTemplate template, boolean configEnabled) {
        return configEnabled && AdInfoUtils.isAppAd(getAdInfo(template));
    }

    public static boolean containsCreative(List<AdTemplate> templates, long creativeId, int adStyle) {
        if (templates == null) {
            return false;
        }
        for (AdTemplate template : templates) {
            if (getCreativeId(template) == creativeId && (adStyle < 0 || template.adStyle == adStyle)) {
                return true;
            }
        }
        return false;
    }
}
