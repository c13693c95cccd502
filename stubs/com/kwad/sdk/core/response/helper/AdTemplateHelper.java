// Stand-in for the Kuaishou ad SDK's ad-template helpers under another name (outside code).
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public final class AdTemplateHelper {
    private AdTemplateHelper() {
    }

    public static AdInfo getAdInfo(AdTemplate template) {
        return AdTemplateHelper2.getAdInfo(template);
    }

    public static boolean hasAdInfo(AdTemplate template) {
        return template != null && template.adInfoList != null && !template.adInfoList.isEmpty();
    }

    public static long getAdId(AdTemplate template) {
        return AdTemplateHelper2.getAdId(template);
    }

    public static long getPosId(AdTemplate template) {
        return template == null ? 0L : template.posId;
    }

    // The price the ad was bid at: the template's own bid, else the ad's ecpm.
    public static int getEcpm(AdTemplate template) {
        if (template != null && template.mBidEcpm > 0) {
            return (int) template.mBidEcpm;
        }
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0 : info.adBaseInfo.ecpm;
    }

    public static String getTemplateUrl(AdTemplate template) {
        return AdInfoUtils.getMaterialUrl(getAdInfo(template));
    }

    public static String getCallButtonText(AdTemplate template) {
        return AdInfoUtils.getAdActionDescription(getAdInfo(template));
    }

    // When (ms into the video) the call button shows.
    public static long getCallButtonShowTime(AdTemplate template) {
        AdInfo info = getAdInfo(template);
        return info.adBaseInfo == null ? 0L : info.adBaseInfo.adShowDuration * 1000L;
    }

    public static List<String> getAppTags(AdTemplate template) {
        List<String> tags = new ArrayList<>();
        AdInfo info = getAdInfo(template);
        if (info.adBaseInfo != null && info.adBaseInfo.appCategory != null && !info.adBaseInfo.appCategory.isEmpty()) {
            tags.add(info.adBaseInfo.appCategory);
        }
        return tags;
    }

    public static boolean isAreaClickEnabled(AdTemplate template) {
        return hasAdInfo(template);
    }

    public static boolean isCardJumpEnabled(AdTemplate template) {
        return hasAdInfo(template);
    }

    public static boolean isClickEnabled(AdTemplate template) {
        return hasAdInfo(template);
    }

    public static boolean isValidAdTemplate(AdTemplate template) {
        return hasAdInfo(template) && getAdInfo(template).adBaseInfo != null;
    }

    public static boolean isTailFrameTemplate(AdTemplate template) {
        return template != null && template.type == 2;
    }
}
