// Stand-in for the Kuaishou ad SDK's helpers over an ad's template (TK card) settings (outside code): the ids and
// switches of the ad's cards, read from the ad's matrix info (AdMatrixInfo.adDataV2) and base info.
package com.kwad.sdk.core.response.helper;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdTemplateIdHelper {
    private AdTemplateIdHelper() {
    }

    private static AdMatrixInfo.AdDataV2 data(AdInfo info) {
        return info == null || info.adMatrixInfo == null ? null : info.adMatrixInfo.adDataV2;
    }

    private static AdMatrixInfo.AdDataV2 data(AdTemplate template) {
        return data(AdTemplateHelper2.getAdInfo(template));
    }

    private static String idOf(AdMatrixInfo.BaseMatrixTemplate card) {
        return card == null || card.templateId == null ? "" : card.templateId;
    }

    private static AdMatrixInfo.ShakeInfo shake(AdInfo info) {
        AdMatrixInfo.AdDataV2 data = data(info);
        if (data == null || data.splashInfo == null || data.splashInfo.interactionInfo == null) {
            return null;
        }
        return data.splashInfo.interactionInfo.shakeInfo;
    }

    public static boolean isClickEnabled(AdInfo info) {
        AdMatrixInfo.ShakeInfo shake = shake(info);
        return shake == null || !shake.clickDisabled;
    }

    public static String getTitle(AdInfo info) {
        AdMatrixInfo.ShakeInfo shake = shake(info);
        return shake == null || shake.title == null ? "" : shake.title;
    }

    // How hard the phone must be shaken; the shake card's setting, else 15 m/s².
    public static float getShakeThreshold(AdTemplate template) {
        AdMatrixInfo.ShakeInfo shake = shake(AdTemplateHelper2.getAdInfo(template));
        return shake == null || shake.acceleration <= 0 ? 15f : shake.acceleration;
    }

    public static boolean isTkImageAd(AdInfo info) {
        AdMatrixInfo.AdDataV2 data = data(info);
        return data != null && !TextUtils.isEmpty(idOf(data.videoImageTKInfo));
    }

    public static boolean isTkOverlayEnabled(AdInfo info) {
        AdMatrixInfo.AdDataV2 data = data(info);
        return data != null && !TextUtils.isEmpty(idOf(data.topFloorTKInfo));
    }

    public static boolean isPortraitCardEnabled(AdInfo info) {
        AdMatrixInfo.AdDataV2 data = data(info);
        return data != null && !TextUtils.isEmpty(idOf(data.halfCardInfo));
    }

    public static boolean isExtraCardEnabled(AdTemplate template) {
        return !TextUtils.isEmpty(getExtraTemplateId(template));
    }

    public static AdMatrixInfo.BaseMatrixTemplate getMatrixTemplate(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? null : data.neoTKInfo;
    }

    public static String getTkTemplateId(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? "" : idOf(data.activityTKInfo);
    }

    public static String getRewardTemplateId(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? "" : idOf(data.neoTKInfo);
    }

    public static String getCardTemplateId(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? "" : idOf(data.halfCardInfo);
    }

    public static String getExtraTemplateId(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? "" : idOf(data.middleTKCardInfo);
    }

    // The reward end card's template: the one the reward dialog and the template cache use.
    public static String getTemplateId(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? "" : idOf(data.playendTKInfo);
    }

    public static String getMonitorId(AdTemplate template) {
        return getTemplateId(template);
    }

    public static long getSceneId(AdTemplate template) {
        return template == null ? 0L : template.posId;
    }

    // Ads whose base info asks to be cached.
    public static boolean shouldCache(AdTemplate template) {
        AdInfo info = AdTemplateHelper2.getAdInfo(template);
        return info.adBaseInfo != null && info.adBaseInfo.adCacheSwitch == 1;
    }

    public static AdMatrixInfo.StyleInfo getTitleInfo(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        if (data != null && data.rewardVideoInteractInfo != null && data.rewardVideoInteractInfo.styleInfo != null) {
            return data.rewardVideoInteractInfo.styleInfo;
        }
        return new AdMatrixInfo.StyleInfo();
    }

    public static String getLiveUrl(AdInfo info) {
        return info == null || info.adBaseInfo == null || info.adBaseInfo.liveStreamId == null ? "" : info.adBaseInfo.liveStreamId;
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate template) {
        AdMatrixInfo.AdDataV2 data = data(template);
        return data == null ? null : data.merchantLiveReservationInfo;
    }

    public static boolean isApkAd(AdInfo info) {
        return AdInfoUtils.isAppAd(info);
    }

    public static boolean isTitleBarShown(AdInfo info) {
        return info != null && info.adBaseInfo != null;
    }
}
