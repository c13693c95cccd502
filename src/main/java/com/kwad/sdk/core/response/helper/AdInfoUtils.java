/*
 * Static read-only accessors over a parsed ad response (AdInfo), plus a few over AdTemplate,
 * turning nested response fields into values that display and conversion code can use directly.
 * Most methods read one field; the rest do one of three things: pick a material entry by
 * featureType (1 video, 2 image, 3 further fallback) guided by getMaterialType, convert seconds to
 * milliseconds, or fall back to fixed values when a field is empty or a sub-object is null. The
 * helpers are layered: getVideoDurationMs depends on getMaterialType and the per-type feature
 * finders, and hasLandingPage combines the reward task and extra-click checks. The class holds no
 * fields; isPushAdDue is the one method that reads a stored timestamp (through SpUtils), and
 * getH5Url and getDeeplinkUrl look up a Context from ServiceProvider on each call.
 */
package com.kwad.sdk.core.response.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.VideoPreviewInfo;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.IntentFlagService;
import com.kwad.sdk.service.api.SdkSwitchConfig;
import com.kwad.sdk.utils.DeviceUtil;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.SpUtils;
import com.kwad.sdk.utils.StringUtils;
import com.kwad.sdk.utils.ValueUtils;
import com.s.j.VVmH;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.crypto2.TextDecoder;

import org.json.JSONObject;

/**
 * AdInfo的工具类，专门定义AdInfo相关的方法
 */
public final class AdInfoUtils {

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    public static String getDefaultText() {
        return TextDecoder.decode(new byte[]{}, 153);
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * 广告的视频URL地址
     */
    public static String getMaterialUrl(@NonNull AdInfo adInfo) {
        // Takes the URL from the first featureType 1 entry with a non-empty materialUrl; when
        // there is none, getVideoMaterialFeature hands back an empty feature, so the default field
        // value is returned instead of throwing.
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    /**
     * 广告的视频时长，单位：秒
     */
    public static int getVideoDuration(@NonNull AdInfo adInfo) {
        // Only normalized type 2 reads the duration from the image feature; every other type,
        // including 3 and unknown 0, reads the video feature. A missing feature yields the empty
        // placeholder's default duration.
        final int materialType = getMaterialType(adInfo);
        if (materialType == 2) {
            return getImageMaterialFeature(adInfo).videoDuration;
        } else {
            return getVideoMaterialFeature(adInfo).videoDuration;
        }
    }

    /**
     * 广告的视频时长，单位：毫秒
     */
    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        final int materialType = getMaterialType(adInfo);
        final int durationS = materialType == 2
                ? getImageMaterialFeature(adInfo).videoDuration
                : getVideoMaterialFeature(adInfo).videoDuration;

        // Multiplying by the long literal widens before the product is formed, so for example
        // 3,000,000 seconds becomes 3,000,000,000 ms without wrapping in int arithmetic.
        return durationS * 1000L;
    }

    /**
     * 获取一个 MaterialFeature，永不返回 null
     * <p>
     * 若广告无任何素材列表，返回无任何数据的 {@link AdInfo.AdMaterialInfo.MaterialFeature}
     */
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        // Only list position matters here; featureType is not checked, so the first entry may be a
        // video, image or other kind of material.
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        if (ListUtils.isNotEmpty(materialFeatureList)) {
            return materialFeatureList.get(0);
        }
        // A new empty feature is created on each call, so writes to it are not stored back into
        // adInfo and two calls do not return the same object.
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    /**
     * 广告的视频首帧图
     */
    public static String getVideoFirstFrame(@NonNull AdInfo adInfo) {
        // The search order depends on the normalized material type. Types 2 and 3 try image
        // entries first, then fall through to video entries, then to type 3 entries. Type 1 starts
        // at video entries, type 8 only searches type 3 entries, and unknown types return empty at
        // once. Example: a type 2 ad with no image first frame but a video one returns the video
        // entry's frame.
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2
                            && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // fall through
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1
                            && !TextUtils.isEmpty(feature.firstFrame)) {
                        return feature.firstFrame;
                    }
                }
                // fall through
            case 8:
                // Leaving the switch here runs the shared featureType 3 search below, which the
                // fall-through paths from types 1, 2 and 3 also reach when their loops found
                // nothing.
                break;
            default:
                return "";
        }

        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 3
                    && !TextUtils.isEmpty(feature.firstFrame)) {
                return feature.firstFrame;
            }
        }

        // Returns an empty string rather than null when no searched tier has a non-empty first
        // frame.
        return "";
    }

    public static boolean isThirdDownloadSupported(@NonNull AdInfo adInfo) {
        // Only the exact value 1 counts as supported; 0 and any other number mean unsupported.
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    /**
     * 广告视频素材的宽度
     */
    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        // Comes from the video entry, so an ad with only image entries reads the placeholder's
        // default width.
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    /**
     * 广告视频素材的高度
     */
    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    /**
     * Web 的打开方式是否为 2
     */
    public static boolean isWebUriSource(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    /**
     * app二次询问开关
     */
    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    /**
     * 滑动角度
     */
    public static @Nullable
    List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        // Follows the nested matrix path with no null checks, so adMatrixInfo, adDataV2,
        // dynamicAdStyleInfo and slideInfo must all be present; only the final angle list may be
        // null.
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    /**
     * 广告的 H5落地页二次确认
     */
    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    /**
     * 广告的视频是否是竖版视频
     */
    public static boolean isVideoVertical(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = getVideoMaterialFeature(adInfo);
        // The less-or-equal test makes a square video such as 720x720 count as vertical, whereas
        // isVideoPortrait needs height strictly greater than width.
        return feature.videoWidth <= feature.videoHeight;
    }

    /**
     * 广告的封面
     */
    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        // Uses the same tiered search as getVideoFirstFrame, but image entries prefer materialUrl
        // over coverUrl, so an image ad's cover is the image itself whenever that URL is set.
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    // An image entry with neither URL set is skipped and the loop moves on to the
                    // next entry of the list.
                    if (feature.featureType == 2) {
                        if (!TextUtils.isEmpty(feature.materialUrl)) {
                            return feature.materialUrl;
                        } else if (!TextUtils.isEmpty(feature.coverUrl)) {
                            return feature.coverUrl;
                        }
                    }
                }
                // fall through
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 1
                            && !TextUtils.isEmpty(feature.coverUrl)) {
                        return feature.coverUrl;
                    }
                }
                // fall through
            case 8:
                // Breaks out to the featureType 3 search below, shared with the fall-through paths
                // of types 1, 2 and 3.
                break;
            default:
                return "";
        }

        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature.featureType == 3
                    && !TextUtils.isEmpty(feature.coverUrl)) {
                return feature.coverUrl;
            }
        }

        return "";
    }

    /**
     * 广告的模糊背景图
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        // For types 2 and 3 the first image entry with a non-empty blur URL wins. Otherwise, and
        // always for type 1, the first listed entry is used whatever its type. Type 8 and unknown
        // types get an empty string, with no type 3 search as in getCoverUrl.
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (feature.featureType == 2
                            && !TextUtils.isEmpty(feature.blurBackgroundUrl)) {
                        return feature.blurBackgroundUrl;
                    }
                }
                // fall through
            case 1:
                // The first entry's blur URL is returned unchecked, so it can be empty even though
                // later entries might have one.
                return getFirstFeatureOrEmpty(adInfo).blurBackgroundUrl;
            default:
                return "";
        }
    }

    /**
     * 广告素材的宽度
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        // Width of the first listed material regardless of its type; buildVideoInfo uses it as the
        // fallback size when it switches to the cover image.
        return getFirstMaterialFeature(adInfo).videoWidth;
    }

    /**
     * 广告素材的高度
     */
    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getFirstMaterialFeature(adInfo).videoHeight;
    }

    /**
     * A null info gives false; otherwise all three of media id, origin id and jump URL must be
     * non-empty for the jump to be considered usable.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId)
                && !TextUtils.isEmpty(smallAppJumpInfo.originId)
                && !TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * APP评分
     */
    public static float getAppScoreStars(@NonNull AdInfo adInfo) {
        // The raw score is divided by ten, so 45 becomes 4.5f stars; zero or negative scores
        // return 0.0f instead of a zero or negative star value.
        final int appScore = adInfo.adBaseInfo.appScore;
        if (appScore <= 0) {
            return 0.0f;
        }
        return appScore / 10f;
    }

    /**
     * 是否开启客户端校时
     *
     * @param adInfo 广告数据对象
     * @return 是否开启
     */
    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;
    }

    /**
     * APP评分等级
     */
    public static float getAppScoreLevel(@NonNull AdInfo adInfo) {

        // Buckets the raw score into half-star steps with a floor of 3.0: anything under 30,
        // including 0, gives 3.0, 37 gives 4.0, and 45 or more gives 5.0. Unlike getAppScoreStars
        // there is no special case for a missing score, so it still shows 3.0.
        float appScore = adInfo.adBaseInfo.appScore;
        // 3/3.5/4/4.5/5
        if (appScore < 30) {
            return 3.0f;
        } else if (appScore < 35) {
            return 3.5f;
        } else if (appScore < 40) {
            return 4.0f;
        } else if (appScore < 45) {
            return 4.5f;
        } else {
            return 5.0f;
        }
    }

    public static String getAdSourceDescription(AdInfo adInfo) {
        // StringUtils.isNullString decides when the fixed fallback text is used; otherwise the
        // server's source description is returned as it came.
        if (StringUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return VVmH.o0OOo0O(new byte[]{}, 174);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    /**
     * 根据广告类型返回手动填入或默认的广告操作文案。
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        // A null adInfo is accepted and gets a fixed text; a non-null one must carry adBaseInfo
        // because it is read without a check.
        if (adInfo == null) {
            return TextDecoder.decode(new byte[]{}, 83);
        }

        String adActionDescription = adInfo.adBaseInfo.adActionDescription;

        // An empty server text is replaced by one of two fixed texts chosen by isAppAd, so app ads
        // and other ads get different defaults.
        if (TextUtils.isEmpty(adActionDescription)) {
            adActionDescription = isAppAd(adInfo)
                    ? VVmH.o0OOo0O(new byte[]{}, 101)
                    : TextDecoder.decode(new byte[]{}, 101);
        }

        return adActionDescription;
    }

    /**
     * 广告为应用广告
     */
    public static boolean isAppAd(@NonNull AdInfo adInfo) {
        // Compares the normalized operation type, so unknown raw values, which getAdOperationType
        // maps to 0, never count as app ads.
        return getAdOperationType(adInfo) == 1;
    }

    // An app ad whose download goes through its landing page.
    public static boolean isDownloadLandPageAd(@NonNull AdInfo adInfo) {
        return isAppAd(adInfo) && !TextUtils.isEmpty(adInfo.adConversionInfo.h5Url);
    }

    /**
     * 激励视频 互动流配置是否开启
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        // Both the style switch and a non-empty template id in the matrix data are required; the
        // switch alone is not enough to enable the interaction.
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    /**
     * 激励视频-互动流 间隔播放个数
     */
    public static int getRewardVideoInteractIntervalShow(@NonNull AdInfo adInfo) {
        // This and the following reward-video getters return the raw server numbers with no
        // defaults or unit conversion, and read the nested matrix objects without null checks.
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    /**
     * 激励视频-互动流 每天最大播放个数
     */
    public static int getRewardVideoInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    /**
     * 激励视频-流大卡播放时长
     */
    public static int getRewardVideoInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    /**
     * 激励视频-互动流阈值播放时长
     */
    public static int getRewardVideoInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    /**
     * 激励视频-浮层-大卡播放时长
     */
    public static int getRewardVideoTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    /**
     * 激励视频-浮层-阈值播放时长
     */
    public static int getRewardVideoTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    /**
     * 激励视频-浮层-交互类型
     */
    public static int getRewardVideoTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * 激励视频-浮层-是否有模板ID
     */
    public static boolean hasRewardVideoTaskTemplate(@NonNull AdInfo adInfo) {
        // Only the presence of a template id is tested; hasLandingPage combines this with task
        // type 1 to suppress the landing page.
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * 标题栏文案开关
     */
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        // The complianceInfo null check comes first, so the later field read cannot fail on a
        // missing object; non-app ads always get false.
        return adInfo.downloadSafeInfo.complianceInfo != null
                && isAppAd(adInfo)
                && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * 返回广告的运营类型标识，未知类型返回 0
     */
    public static int getAdOperationType(@NonNull AdInfo adInfo) {

        // Normalizes the raw type: only 1 and 2 pass through, so a raw 3 or -1 reads as 0 and
        // callers comparing against 1 or 2 treat it as unknown.
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    /**
     * 广告的 eCPM
     */
    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    /**
     * H5 地址
     */
    public static String getH5Url(@NonNull AdInfo adInfo) {
        // The Context comes from the SdkSwitchConfig service when one is registered; without it,
        // null is handed to ValueUtils.processUrl.
        SdkSwitchConfig sdkSwitch = ServiceProvider.get(SdkSwitchConfig.class);
        Context context = sdkSwitch == null ? null : sdkSwitch.getContext();
        // An empty raw URL returns an empty string before any processing, so processUrl is never
        // called with an empty H5 URL from here.
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        // The client time-proofreading flag from adBaseInfo is passed to processUrl along with the
        // URL and context.
        return ValueUtils.processUrl(context, adInfo.adConversionInfo.h5Url, isClientProofreadTimeEnabled(adInfo));
    }

    /**
     * H5 类型
     */
    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getImageMaterialFeature(@NonNull AdInfo adInfo) {
        // Returns the first non-null image entry (featureType 2) with a non-empty URL. If none
        // match, it logs a warning and returns a new empty feature, so callers can read fields
        // without null checks but receive default values.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null
                    && materialFeature.featureType == 2
                    && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 169), VVmH.o0OOo0O(new byte[]{}, 143));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        // Same search as getImageMaterialFeature but for featureType 1; when no video entry has a
        // URL, a warning is logged and a new empty feature is returned.
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null
                    && materialFeature.featureType == 1
                    && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 21), VVmH.o0OOo0O(new byte[]{}, 85));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static boolean isMaterialPortrait(AdInfo adInfo) {
        int height;
        int width;
        // Video ads (normalized type 1) use the video entry's size and all other ads use the image
        // entry's size; strictly taller than wide counts as portrait, so 1080x1920 is portrait and
        // 1080x1080 is not.
        if (isVideoMaterial(adInfo)) {
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
            width = materialFeature.videoWidth;
            height = materialFeature.videoHeight;
        } else {
            AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getImageMaterialFeature(adInfo);
            width = materialFeature.videoWidth;
            height = materialFeature.videoHeight;
        }
        return height > width;
    }

    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstFeatureOrEmpty(@NonNull AdInfo adInfo) {
        // Unlike getFirstMaterialFeature, this also replaces a null first entry with a new empty
        // feature, but it calls size() on the list directly, so the list itself must be non-null.
        final List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatures =
                adInfo.adMaterialInfo.materialFeatureList;
        final AdInfo.AdMaterialInfo.MaterialFeature materialFeature =
                materialFeatures.size() > 0 ? materialFeatures.get(0) : null;
        return materialFeature == null ? new AdInfo.AdMaterialInfo.MaterialFeature() : materialFeature;
    }

    public static boolean isVideoPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        // The strict comparison means a square video is not portrait here, although
        // isVideoVertical reports it as vertical.
        return materialFeature.videoHeight > materialFeature.videoWidth;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    /**
     * 广告的 photoId
     */
    public static long getPhotoId(@NonNull AdInfo adInfo) {
        // The photo id comes from the video entry only, so image ads read the placeholder's
        // default id.
        return getVideoMaterialFeature(adInfo).photoId;
    }

    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        // A null adInfo and an empty label both fall back to the same fixed text.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return adInfo.adBaseInfo.openAppLabel;
        }

        return VVmH.o0OOo0O(new byte[]{}, 111);
    }

    /**
     * 广告的激励时间
     */
    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    /**
     * 跳过按钮展示时间
     */
    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    /**
     * 跳过按钮展示时间
     */
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds with long widening, so a skip time of 5 becomes 5000.
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    /**
     * 广告的激励时间 单位毫秒
     */
    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    /**
     * 跳过是否二次确认
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        // A missing style config logs a warning and returns 1, which isRewardSkipConfirmEnabled
        // reads as enabled, so confirmation is on when the config is absent.
        AdInfo.AdStyleConfInfo adStyleConfInfo = adInfo.adStyleConfInfo;
        if (null != adStyleConfInfo) {
            return adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        LogManager.w(TextDecoder.decode(new byte[]{}, 131), VVmH.o0OOo0O(new byte[]{}, 167));
        return 1;
    }

    /**
     * 是否开启摇一摇
     *
     * @param adInfo 广告数据对象
     * @return 是否开启摇一摇
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        // Both nativeAdInfo and its shakeInfo must be present; otherwise a warning is logged and
        // shake is reported as off.
        if (null != adInfo.adStyleConfInfo.nativeAdInfo && null != adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.enableShake;
        }
        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 112), VVmH.o0OOo0O(new byte[]{}, 177));
        return false;
    }

    /**
     * 摇一摇加速度
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        // Only nativeAdInfo is checked here; when it is absent the method warns and returns 2 as
        // the acceleration.
        if (null != adInfo.adStyleConfInfo.nativeAdInfo) {
            return adInfo.adStyleConfInfo.nativeAdInfo.shakeInfo.acceleration;
        }
        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 148), TextDecoder.decode(new byte[]{}, 102));
        return 2;
    }

    /**
     * 跳过是否二次确认
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        // Any nonzero switch value, not only 1, turns the confirmation on.
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    /**
     * 全屏视频的跳过按钮出现时间
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        // Returns the configured seconds times 1000; a missing style config gives 5000 ms after a
        // warning.
        if (null != adInfo.adStyleConfInfo) {
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 210), TextDecoder.decode(new byte[]{}, 242));
        return 5000L;
    }

    /**
     * x秒后关闭按钮出现时间
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        // A missing style config gives 0 ms after a warning, so the close button delay is then
        // zero.
        if (null != adInfo.adStyleConfInfo) {
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 166), VVmH.o0OOo0O(new byte[]{}, 214));
        return 0;
    }

    /**
     * @return H5的展示页面
     */
    public static int getH5ShowPageType(@NonNull AdInfo adInfo) {
        // This and the three H5 video getters below read adShowVideoH5Info without null checks, so
        // the style config and that object must both be present.
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    /**
     * 视频落地页自动循环播放
     */
    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    /**
     * 视频落地页禁止静音按钮
     */
    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    /**
     * 视频落地页视频放大点击
     */
    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * 试玩能关闭的时间，单位毫秒
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        // A missing style config gives 0 ms after a warning; otherwise seconds are widened to long
        // and multiplied by 1000.
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }

        LogManager.w(VVmH.o0OOo0O(new byte[]{}, 205), TextDecoder.decode(new byte[]{}, 72));
        return 0;
    }

    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        // Only non-app ads qualify, and only when hasLandingPage also holds, so an app ad never
        // shows this landing page.
        return !isAppAd(adInfo) && hasLandingPage(adInfo);
    }

    /**
     * 广告是否有落地页
     */
    public static boolean hasLandingPage(@NonNull AdInfo adInfo) {
        // Three conditions must all hold: the reward flag is exactly 1, there is no reward task
        // template with task type 1, and the ad is not an extra-click reward ad. Example: flag 1,
        // template present, task type 2 and no extra click gives true.
        return adInfo.adRewardInfo.showLandingPage == 1
                && !(hasRewardVideoTaskTemplate(adInfo) && getRewardVideoTaskType(adInfo) == 1)
                && !isExtraClickReward(adInfo);
    }

    /**
     * 广告描述
     */
    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    public static String getAppPackageName(AdInfo adInfo) {
        // Tolerates both a null adInfo and a missing adBaseInfo by returning null.
        return adInfo == null || adInfo.adBaseInfo == null ? null : adInfo.adBaseInfo.appPackageName;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * 是否使用 H5 播放视频
     */
    public static boolean isVideoShownAtH5(@NonNull AdInfo adInfo, boolean enabled) {
        // The enabled flag switches on the app-ad exclusion: with it false, app ads may also play
        // at H5. In all cases the AB flag must be nonzero and getH5Url must give a non-empty URL.
        boolean isAppAd = enabled && isAppAd(adInfo);
        return !isAppAd
                && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0
                && !StringUtils.isNullString(getH5Url(adInfo));
    }

    /**
     * 广告状态类型
     */
    public static int getAdStatusType(AdInfo model) {
        // Collapses the raw status into groups: 0 gives 1, 1 through 4 give 2, 8 gives 3, and
        // anything else such as 5, or a null model, gives 0.
        if (model == null) {
            return 0;
        }
        int status = model.status;
        if (0 == status) {
            return 1;
        } else if (1 == status || 2 == status
                || 3 == status || 4 == status) {
            return 2;
        } else if (8 == status) {
            return 3;
        }
        return 0;
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        // These nullable getters return null for a null adInfo; otherwise the field is read
        // straight from the sub-object.
        return adInfo == null ? null : adInfo.adBaseInfo.corporationName;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.downloadSafeInfo.permissionInfo;
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.downloadSafeInfo.appPermissionInfoUrl;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.downloadSafeInfo.introductionInfo;
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.downloadSafeInfo.introductionInfoUrl;
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.downloadSafeInfo.appPrivacyUrl;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        return adInfo == null ? null : adInfo.adBaseInfo.appVersion;
    }

    public static long getPackageSize(AdInfo adInfo) {
        // A null adInfo gives size 0 instead of null, since the return type is a primitive long.
        return adInfo == null ? 0 : adInfo.adBaseInfo.packageSize;
    }

    // The interstitial's aggregate page follows the ad, in place of its tail frame.
    public static boolean isAdEnabled(AdInfo adInfo) {
        return adInfo.adInsertScreenInfo != null && adInfo.adInsertScreenInfo.cycleAggregateSwitch;
    }

    public static boolean isPlayableEnabled(AdInfo adInfo) {
        // Needs a non-null URL that is not blank after trimming, a playable style object, and an
        // orientation match with the device; a URL of only spaces counts as absent.
        if (adInfo != null && adInfo.adConversionInfo != null) {
            String playableUrl = adInfo.adConversionInfo.playableUrl;
            boolean isPlayableEnable = playableUrl != null && adInfo.adConversionInfo.playableStyleInfo != null
                    && !TextUtils.isEmpty(playableUrl.trim());
            // The orientation check runs before the URL result is used, so the device orientation
            // is queried even when the URL is missing.
            return isPlayableOrientationMatched(adInfo) && isPlayableEnable;
        }
        return false;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null ? 0 : adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs;
    }

    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null
                ? 0 : adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }

    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        // Orientation 0 matches both device orientations, 1 only portrait and 2 only landscape;
        // for example, a value-2 playable on a portrait device does not match.
        return DeviceUtil.isOrientationPortrait() ? isPlayablePortrait(adInfo) : isPlayableLandscape(adInfo);
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null
                && adInfo.adConversionInfo.playableStyleInfo != null
                && (adInfo.adConversionInfo.playableStyleInfo.playableOrientation
                == 0 || adInfo.adConversionInfo.playableStyleInfo.playableOrientation
                == 2);
    }

    private static boolean isPlayablePortrait(AdInfo adInfo) {
        return adInfo != null && adInfo.adConversionInfo != null
                && adInfo.adConversionInfo.playableStyleInfo != null
                && (adInfo.adConversionInfo.playableStyleInfo.playableOrientation
                == 0 || adInfo.adConversionInfo.playableStyleInfo.playableOrientation
                == 1);
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null ? null : adInfo.adConversionInfo.playableUrl;
    }

    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null ? null : adInfo.adConversionInfo.callbackUrl;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null ? null : adInfo.adConversionInfo.callbackUrlInfo;
    }

    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        return adInfo == null || adInfo.serverExt == null ? null : adInfo.serverExt;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        return adInfo == null || adInfo.adConversionInfo == null ? null : adInfo.adConversionInfo.adExt;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    public static boolean isBannerSoundEnabled(AdInfo adInfo) {
        // Only sound type 2 means sound on; a null adInfo or missing banner info gives false.
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoSoundType == 2;
    }

    public static boolean isBannerVideoAutoPlay(AdInfo adInfo) {
        // Types 0 and 1 both mean always auto-play, while 2 is handled by
        // isBannerVideoAutoPlayWifi, so at most one of the two checks is true for one ad.
        return adInfo != null && adInfo.adBannerInfo != null
                && (adInfo.adBannerInfo.videoAutoPlayType == 1 || adInfo.adBannerInfo.videoAutoPlayType == 0);
    }

    public static boolean isBannerVideoAutoPlayWifi(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    /**
     * 所有素材图片Url（图片广告）
     */
    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        // Collects every image entry's non-empty URL, in list order, for normalized types 2 and 3
        // only; other types get an empty list, never null, and each call builds a new list.
        List<String> images = new ArrayList<>();
        final int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2
                        && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                    images.add(materialFeature.materialUrl);
                }
            }
            return images;
        }
        return images;
    }

    /**
     * 获取广告主素材地址
     * 视频广告=视频素材地址
     * 其他广告=图片素材地址
     */
    @NonNull
    public static String getMainMaterialUrl(@NonNull AdInfo adInfo) {
        // Video ads (type 1) use the video URL; other ads use the first image URL, or an empty
        // string when they have no image entry with a URL.
        if (isVideoMaterial(adInfo)) {
            return getMaterialUrl(adInfo);
        }
        final List<String> urls = getImageUrls(adInfo);
        if (urls.size() > 0) {
            return urls.get(0);
        }
        return "";
    }

    /**
     * 是否视频广告
     */
    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * 图片素材的 featureType 是否为 2
     */
    public static boolean isImageFeature(@NonNull AdInfo adInfo) {
        // Matches found by getImageMaterialFeature always have featureType 2, so this is true
        // whenever a real image entry exists; for the empty fallback the result depends on that
        // feature's default type.
        return getImageMaterialFeature(adInfo).featureType == 2;
    }

    public static int getMaterialType(AdInfo adInfo) {
        // Maps raw types to the values the other methods switch on: 1, 2 and 8 pass through, raw 5
        // becomes 3, and anything else becomes 0. Code that tests for 3 is therefore testing raw
        // 5.
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static int getLiveActionBarCardType(AdInfo adInfo) {
        // Returns card type 7 when adInfo, its draw info or the live type info is missing.
        return adInfo != null && adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null
                ? adInfo.adDrawInfo.liveTypeInfo.actionbarCardType
                : 7;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static boolean isVideoMaterialType(AdInfo adInfo) {
        // Reads the raw material type, unlike isVideoMaterial which goes through getMaterialType;
        // the two agree because raw 1 maps to 1.
        return adInfo.adMaterialInfo.materialType == 1;
    }

    public static boolean needsDeeplinkReplace(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    /**
     * 是否拦截广告落地页跳应用商店
     */
    public static boolean shouldInterceptH5JumpToAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    /**
     * h5拦截跳转商店超时时间
     */
    public static int getInterceptH5JumpTimeOut(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    /**
     * 是否支持继续播放
     *
     * @return true 支持，false 不支持
     */
    public static boolean isSupportKeepPlaying(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    /**
     * 继续播放时的回退时长
     */
    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
        try {
            // True only when the config string parses as a JSON object with at least one key; a
            // null, empty, malformed or non-object string throws inside the try and gives false.
            return new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig).length() != 0;
        } catch (Throwable ignored) {
        }
        return false;
    }

    @Nullable
    public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo adInfo) {
        // Splits the string with a fixed decoded separator and keeps only positive whole numbers.
        // When nothing survives, the single value 3 is used. A part that fails to parse ends the
        // loop but keeps the numbers added before it; for example, parts 5, x, 8 keep only 5.
        String videoPlayedNs = adInfo.adBaseInfo.videoPlayedNS;
        List<Integer> videoPlayedNsList = new ArrayList<>();
        if (!TextUtils.isEmpty(videoPlayedNs)) {
            try {
                String[] videoPlayedNsTimes = videoPlayedNs.split(
                        TextDecoder.decode(new byte[]{51, 65, 61, 61, 10}, 222));
                for (String str : videoPlayedNsTimes) {
                    int videoPlayedNsTime = Integer.parseInt(str);
                    if (videoPlayedNsTime > 0) {
                        videoPlayedNsList.add(videoPlayedNsTime);
                    }
                }
            } catch (Exception e) {
                LogManager.printStackTrace(e);
            }
        }
        if (videoPlayedNsList.isEmpty()) {
            videoPlayedNsList.add(3);
        }
        return videoPlayedNsList;
    }

    @NonNull
    private static int[] getDrawActionBarTimesArray(@NonNull AdInfo adInfo) {
        // Starts from three defaults of 3 seconds. The config must split into at least three
        // parts, and only the first three are parsed. A parse failure leaves earlier slots already
        // overwritten, so parts 4, x, 6 give 4, 3, 3.
        int[] times = new int[]{3, 3, 3};
        String drawActionBarTimes = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(drawActionBarTimes)) {
            return times;
        }
        try {
            String[] drawActionBarTimeArry = drawActionBarTimes.split(TextDecoder.decode(new byte[]{}, 15));
            if (drawActionBarTimeArry.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(drawActionBarTimeArry[0]);
            times[1] = Integer.parseInt(drawActionBarTimeArry[1]);
            times[2] = Integer.parseInt(drawActionBarTimeArry[2]);
        } catch (Exception e) {
            LogManager.printStackTrace(e);
        }
        return times;
    }

    public static int getDrawActionBarTimeFirst(@NonNull AdInfo adInfo) {
        int[] times = AdInfoUtils.getDrawActionBarTimesArray(adInfo);
        // Non-positive values, which parsing can produce from text such as 0 or -2, are replaced
        // by 3 seconds.
        int displayTime = times[0] > 0 ? times[0] : 3;
        return displayTime;
    }

    public static int getDrawActionBarTimeSecond(@NonNull AdInfo adInfo) {
        int[] times = AdInfoUtils.getDrawActionBarTimesArray(adInfo);
        int displayTime = times[1] > 0 ? times[1] : 3;
        // Returns a cumulative time: config 4, 5, 6 gives 4 for the first, 9 for the second and 15
        // for the third. Each cumulative call parses the config string again through the earlier
        // getters.
        return AdInfoUtils.getDrawActionBarTimeFirst(adInfo) + displayTime;
    }

    public static int getDrawActionBarTimeThird(@NonNull AdInfo adInfo) {
        int[] times = AdInfoUtils.getDrawActionBarTimesArray(adInfo);
        int displayTime = times[2] > 0 ? times[2] : 3;
        return AdInfoUtils.getDrawActionBarTimeSecond(adInfo) + displayTime;
    }

    @NonNull
    public static VideoPreviewInfo buildVideoInfo(@NonNull AdInfo adInfo) {
        // Prefers the video first frame and the video size. If the frame URL is missing or
        // invalid, or either size is 0, it switches to the deprecated cover URL and the first
        // material's size, and passes that choice as the final flag of VideoPreviewInfo.
        String videoUrl = AdInfoUtils.getVideoFirstFrame(adInfo);
        int videoWidth = AdInfoUtils.getVideoWidth(adInfo);
        int videoHeight = AdInfoUtils.getVideoHeight(adInfo);
        // 首帧不可用或没有视频宽高时改用封面
        boolean justShowCover = StringUtils.isNullString(videoUrl) || StringUtils.isInvalidUrl(videoUrl)
                || videoWidth == 0 || videoHeight == 0;
        // In the fallback all three values are replaced together, so the size always belongs to
        // the chosen image source.
        if (justShowCover) {
            videoUrl = AdInfoUtils.getCoverUrl(adInfo);
            videoWidth = AdInfoUtils.getMaterialWidth(adInfo);
            videoHeight = AdInfoUtils.getMaterialHeight(adInfo);
        }

        // The debug log records the chosen URL and whether the cover was used.
        LogManager.d(TextDecoder.decode(new byte[]{}, 207), TextDecoder.decode(new byte[]{}, 236) + videoUrl
                + VVmH.o0OOo0O(new byte[]{}, 228) + justShowCover + TextDecoder.decode(new byte[]{}, 89));
        return new VideoPreviewInfo(videoUrl, videoWidth, videoHeight, true, justShowCover);
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        // A null or empty tip text falls back to a fixed text.
        final String tipbarText = adInfo.downloadSafeInfo.webPageTipbarText;
        if (!TextUtils.isEmpty(tipbarText)) {
            return tipbarText;
        }
        return VVmH.o0OOo0O(new byte[]{}, 97);
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    /**
     * @return 素材跳转样式，无配置时返回 -1
     */
    public static int getMaterialJumpType(AdInfo adInfo) {
        // App ads read the jump type from compliance info and other ads from the undownload region
        // config; a missing object on either side gives -1.
        return isAppAd(adInfo) ?
                adInfo.downloadSafeInfo.complianceInfo == null ? -1 : adInfo.downloadSafeInfo.complianceInfo.materialJumpType :
                adInfo.unDownloadConf.unDownloadRegionConf == null ? -1 : adInfo.unDownloadConf.unDownloadRegionConf.materialJumpType;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    public static boolean isSplashSkippable(@NonNull AdInfo adInfo) {
        // Skip types 2 and 3 count as skippable, while isSplashSkipNowAllowed accepts 0 and 2, so
        // 2 is the only type that passes both checks.
        return adInfo.adSplashInfo.skipType == 2 || adInfo.adSplashInfo.skipType == 3;
    }

    public static boolean isSplashSkipNowAllowed(@Nullable AdInfo adInfo) {
        // A skip second of 0 or more is required before the skip type is even looked at.
        if (!hasSplashSkipSecond(adInfo)) {
            return false;
        }
        return adInfo.adSplashInfo.skipType == 0 || adInfo.adSplashInfo.skipType == 2;
    }

    /**
     * skipSecond 是否不小于 0
     */
    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        // Zero counts as present; only negative values mean there is no skip second.
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isCountdownShown(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null
                && adInfo.adSplashInfo.countdownShow == 1;
    }

    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        // Values outside the range above 0 and up to 1 fall back to 0.7f before conversion. The
        // fraction is then scaled to a percent and truncated toward zero, so 0.55 gives 55.
        double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
        if (impressionLimitSize <= 0
                || impressionLimitSize > 1) {
            impressionLimitSize = 0.7f;
        }
        return (int) (impressionLimitSize * 100);
    }

    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.downloadSafeInfo != null
                && adInfo.downloadSafeInfo.downloadPauseEnable;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    /**
     * innerAdType 为 3 的广告
     *
     * @param adInfo 广告信息
     */
    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    /**
     * innerAdType 为 1 的广告
     *
     * @param adInfo 广告信息
     */
    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        final int fansCount = adInfo.advertiserInfo.fansCount;
        // Counts under 200 give null, so nothing is shown. 200 to 9999 are shown as plain digits.
        // 10000 or more are divided by 10000, formatted with a decoded pattern and given a decoded
        // suffix; for example, 25000 formats the value 2.5.
        if (fansCount >= 200 && fansCount < 10000) {
            return String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            return new DecimalFormat(VVmH.o0OOo0O(new byte[]{}, 145)).format(fansCount / 10000.d)
                    + TextDecoder.decode(new byte[]{}, 190);
        }
        return null;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    /**
     * innerAdType 为 4 或 5 的广告
     *
     * @param adInfo 广告信息
     */
    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 4
                || adInfo.adStyleConfInfo.innerAdType == 5;
    }

    /**
     * innerAdType 为 7 的广告
     *
     * @param adInfo 广告数据对象
     */
    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean isLiveAd(@NonNull AdInfo adInfo) {
        // A live ad needs live type exactly 1 and a nonzero advertiser user id; either condition
        // failing gives false.
        return adInfo.adBaseInfo.universeLiveType == 1
                && getAdvertiserUserId(adInfo) != 0;
    }

    public static boolean isLiveOrType7Ad(@NonNull AdInfo adInfo) {
        return isLiveAd(adInfo) || isInnerAdType7(adInfo);
    }

    public static String getDeeplinkUrl(@NonNull AdInfo adInfo) {
        // Uses the same context lookup as getH5Url but has no empty-URL shortcut, so the raw
        // deeplink reaches processUrl whatever its value.
        SdkSwitchConfig sdkSwitch = ServiceProvider.get(SdkSwitchConfig.class);
        Context context = sdkSwitch == null ? null : sdkSwitch.getContext();
        return ValueUtils.processUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        // App ads are never extra-click reward ads, whatever the server flag says.
        if (isAppAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    public static boolean isExtraClickRewardOnTime(@NonNull AdInfo adInfo) {
        // True only when the reward time ends before the video does, both in ms: reward 15 s with
        // a 30 s video gives true, while reward 30 s with a 30 s video gives false.
        return isExtraClickReward(adInfo)
                && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
        // An empty template id is logged at debug level before false is returned.
        if (!TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            return true;
        }
        LogManager.d(VVmH.o0OOo0O(new byte[]{}, 173), TextDecoder.decode(new byte[]{}, 27));
        return false;
    }

    /**
     * 信息流视频声音类型是否为 2
     */
    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        // Feed ads treat sound type 2 as sound on, while draw ads below use 1; the two placements
        // do not share the same value.
        return adInfo != null && adInfo.adFeedInfo != null
                && adInfo.adFeedInfo.videoSoundType == 2;
    }

    /**
     * Draw 视频声音类型是否为 1
     */
    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adDrawInfo != null
                && adInfo.adDrawInfo.videoSoundType == 1;
    }

    public static boolean isFeedVideoAutoPlay(AdInfo adInfo) {
        // As with banners, auto-play types 0 and 1 both mean always play, and type 2 means Wi-Fi
        // only.
        return adInfo != null && adInfo.adFeedInfo != null
                && (adInfo.adFeedInfo.videoAutoPlayType == 1 || adInfo.adFeedInfo.videoAutoPlayType == 0);
    }

    public static boolean isFeedVideoAutoPlayWifi(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null
                && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    /**
     * 信息流视频自动播放类型是否为 3
     *
     * @param adInfo 广告数据
     */
    public static boolean isFeedVideoAutoPlayType3(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null
                && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    public static boolean isBrowseAdEnabled(AdInfo adInfo) {
        // A registered IntentFlagService that reports browsing disabled overrides everything.
        // Otherwise a non-empty processed H5 URL and enableAdBrowse equal to 1 are both needed.
        IntentFlagService intentFlagService = ServiceProvider.get(IntentFlagService.class);
        if (intentFlagService != null && intentFlagService.isAdBrowseDisabled()) {
            return false;
        }
        return !TextUtils.isEmpty(AdInfoUtils.getH5Url(adInfo))
                && adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    @NonNull
    public static String getBrowseRewardDescription(@NonNull AdInfo adInfo) {
        final String rewardDescription = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        // An empty description falls back to a fixed text, so the result is never empty from this
        // branch.
        return TextUtils.isEmpty(rewardDescription) ? TextDecoder.decode(new byte[]{}, 128) : rewardDescription;
    }

    public static int getActionBarType(AdInfo adInfo) {
        // A null adInfo gives 0 here and in the two card-type getters below, instead of throwing.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        // Each level is null-checked in turn, so a partly missing object gives false.
        return adInfo != null && adInfo.adBaseInfo != null
                && adInfo.adBaseInfo.apiExpParam != null
                && adInfo.adBaseInfo.apiExpParam.deeplinkOptimizeSwitch;
    }

    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null) {
            SceneImpl adScene = adTemplate.mAdScene;
            // Checks run in order. A template in ad style 2 whose ad is neither inner type 7 nor
            // live gets one fixed text. A null template gets another. A non-null template with an
            // empty server label gets a third. Otherwise the server label is returned.
            if (adScene != null && adScene.getAdStyle() == 2
                    && !isInnerAdType7(AdTemplateHelper2.getAdInfo(adTemplate))
                    && !isLiveAd(AdTemplateHelper2.getAdInfo(adTemplate))) {
                return TextDecoder.decode(new byte[]{}, 9);
            }
        }
        // Reached with a non-null template only when the style check above did not match.
        if (adTemplate == null) {
            return TextDecoder.decode(new byte[]{}, 74);
        }
        AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return VVmH.o0OOo0O(new byte[]{}, 100);
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        // No null checks along the path, so the template must resolve to an ad info whose
        // adBaseInfo has apiExpParam.
        return AdTemplateHelper2.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper2.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    /**
     * 获取应用图标或广告主头像
     *
     * @param adInfo 对应的广告info
     * @return 应用广告且有应用图标时返回应用图标，否则返回广告主头像
     */
    public static String getAppIconOrPortraitUrl(@NonNull AdInfo adInfo) {
        final String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        // The app icon is used only for app ads with a non-empty icon URL; every other case
        // returns the advertiser portrait, which may itself be empty.
        final boolean useAppIcon = !TextUtils.isEmpty(appIconUrl) && isAppAd(adInfo);
        return useAppIcon ? appIconUrl : adInfo.advertiserInfo.portraitUrl;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        // A token that StringUtils.isNullString treats as null is normalized to an empty string.
        if (StringUtils.isNullString(adInfo.adConversionInfo.liveServiceToken)) {
            return "";
        }
        return adInfo.adConversionInfo.liveServiceToken;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        // Starts from a fixed text and replaces it with the splash skip tips only when adInfo,
        // splash info and the tips are all present and non-empty.
        String skipTips = TextDecoder.decode(new byte[]{}, 45);
        if (adInfo != null && adInfo.adSplashInfo != null
                && adInfo.adSplashInfo.skipTips != null
                && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
            skipTips = adInfo.adSplashInfo.skipTips;
        }
        return skipTips;
    }

    //获取每次的切割规则
    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    /**
     * 获取服务下发的开屏endCard终端展示时间
     *
     * @return 终端展示总时长
     */
    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    /**
     * 获取服务下发的开屏endCard是否展示倒计时
     */
    public static boolean isSplashEndCardCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static int getRetainWindowBasedShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    public static boolean isPushAdDue(@NonNull AdInfo adInfo) {
        // With the push switch off the answer is false. Otherwise the push is due at once when no
        // push time is stored (0 or less). If a time is stored, the push is due when more than the
        // interval has passed since it. The interval is the configured seconds, or 900 s when that
        // is 0 or negative. Example: interval 0 and the last push 10 minutes ago gives 600000 ms,
        // which is not over 900000, so false.
        boolean isDue = false;

        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return isDue;
        }

        final long pushedTs = SpUtils.getLastAdPushTime();
        if (pushedTs > 0) {
            long defaultInterval = adInfo.adStyleConfInfo.adPushIntervalTime;
            if (defaultInterval <= 0) {
                defaultInterval = 15 * 60;
            }
            long interval = defaultInterval * 1000L;
            // The strict greater-than means that exactly one full interval after the last push is
            // not yet due.
            isDue = System.currentTimeMillis() - pushedTs > interval;
        } else {
            isDue = true;
        }
        LogManager.d(TextDecoder.decode(new byte[]{}, 237), TextDecoder.decode(new byte[]{}, 213) + isDue);
        return isDue;
    }

    public static int getPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        // Converts seconds to milliseconds in int arithmetic, so 3 becomes 3000.
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    public static boolean isLiveAdWithLiveUrl(@NonNull AdInfo adInfo) {
        // Needs a live ad, a non-empty live URL from AdTemplateIdHelper, and the
        // native-for-outer-live flag off.
        return isLiveAd(adInfo) && !TextUtils.isEmpty(AdTemplateIdHelper.getLiveUrl(adInfo))
                && !isNativeForOuterLiveAd(adInfo);
    }

    private static boolean isNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    //奖励回调提前的毫秒数
    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    //转换kSAdInfoData
    public static KSAdInfoData toKsAdInfoData(AdInfo adInfo) {
        // Builds the public data object through a chained builder. Each setter takes its value
        // from the matching helper here, so the rules above apply; for example, the icon is chosen
        // by getAppIconOrPortraitUrl. The creative id is set separately inside a try: a throw
        // while reading it is caught, and the object is returned without it.
        KSAdInfoData kSAdInfoData = KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getMaterialUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconOrPortraitUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageUrlList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverUrl(adInfo))
                .setInteractionType(getAdOperationType(adInfo));
        try {
            kSAdInfoData.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable th) {
        }
        return kSAdInfoData;
    }

    /**
     * Applies the same filtering as getImageUrls: image entries with non-empty URLs for types 2
     * and 3 only, and an empty list otherwise.
     */
    private static List<String> getImageUrlList(AdInfo adInfo) {
        List<String> pictureList = new ArrayList<>();
        final int materialType = getMaterialType(adInfo);
        if (materialType == 2
                || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo
                    .materialFeatureList) {
                if (materialFeature.featureType == 2
                        && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                    pictureList.add(materialFeature.materialUrl);
                }
            }
        }
        return pictureList;
    }

    private static String getVideoCoverUrl(AdInfo adInfo) {
        // Returns null rather than an empty string when the video entry has no cover, including
        // when only the empty placeholder was found.
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        if (!TextUtils.isEmpty(materialFeature.coverUrl)) {
            return materialFeature.coverUrl;
        }
        return null;
    }

    //获取小程序id
    public static String getSmallAppMediaId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    @Deprecated
    public static String formatIntWithDefault(int value) {
        // Delegates to formatWithFallback with a fixed decoded pattern as the format.
        return formatWithFallback(value, VVmH.o0OOo0O(new byte[]{}, 98));
    }

    public static String formatIntSuffix(int value) {
        // Wraps the number between two fixed decoded texts.
        return VVmH.o0OOo0O(new byte[]{}, 28) + value + TextDecoder.decode(new byte[]{}, 1);
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        // A null adInfo is handled and gives 0, both here and in the next two getters.
        if (adInfo == null) {
            return 0;
        }
        return adInfo.ocpcActionType;
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.industryFirstLevelId;
    }

    /**
     * Web 的打开方式
     */
    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adConversionInfo.webUriSourceType;
    }

    /**
     * 横幅视频自动播放类型
     */
    public static int getBannerVideoAutoPlayType(AdInfo adInfo) {
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    //banner是否支持轮播
    public static boolean isBannerSupportCarousel(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    //组件化样式标识
    public static boolean hasStyleComponentFlag(AdInfo adInfo) {
        // Any exception along the nested path is caught, so a missing intermediate object gives
        // false, just as a null style info does.
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                return styleComponentInfo.styleComponentFlag;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    //组件化传参获取
    public static String getComponentParamJson(AdInfo adInfo) {
        // Page ids default to 0 when the play card or end card info is missing. The result is the
        // JSON of a ComponentParam holding both ids, or an empty string when the style info is
        // absent or anything throws.
        try {
            AdMatrixInfo.StyleComponentInfo styleComponentInfo = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (styleComponentInfo != null) {
                long endCardPageId = 0;
                long pageId = 0;
                if (styleComponentInfo.playCardInfo != null) {
                    pageId = styleComponentInfo.playCardInfo.pageId;
                }
                if (styleComponentInfo.endCardInfo != null) {
                    endCardPageId = styleComponentInfo.endCardInfo.pageId;
                }
                AdMatrixInfo.ComponentParam componentParam = AdMatrixInfo.ComponentParam.obtain()
                        .setPageId(pageId)
                        .setEndCardPageId(endCardPageId);
                return componentParam.toJson().toString();
            }
        } catch (Throwable th) {
        }

        return "";
    }

    //ksUaPattern 开关
    public static boolean isKsUaPatternEnabled(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    public static String formatWithFallback(int value, String format) {
        // A null format is replaced with a fixed decoded pattern; String.format throws if the
        // pattern does not accept a single int argument.
        if (format == null) {
            format = VVmH.o0OOo0O(new byte[]{}, 197);
        }
        return String.format(format, value);
    }

    @NonNull
    public static String getRealAppNameOrDefault(@NonNull AdInfo adInfo) {
        final String realAppName = getRealAppName(adInfo);
        // An empty or null real app name falls back to a fixed text, so the NonNull result holds.
        if (TextUtils.isEmpty(realAppName)) {
            return VVmH.o0OOo0O(new byte[]{}, 163);
        }
        return realAppName;
    }

    /**
     * 广告主名称
     */
    @NonNull
    public static String getAdvertiserRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    public static boolean isDerivativeMaterial(@NonNull AdInfo adInfo) {
        // Only derivative types 2 and 6 count; any other value, including the default, does not.
        return adInfo.adMaterialInfo.derivativeMaterialType == 6
                || adInfo.adMaterialInfo.derivativeMaterialType == 2;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adBaseInfo.campaignType;
    }

    @Nullable
    public static SpannableString buildColoredFansCount(AdInfo adInfo, @ColorInt int fansColor) {
        // No span is built when getFansCountText gives null, which happens for fewer than 200
        // fans. Otherwise the count text is placed into a decoded template and its first
        // occurrence is colored. If the template output does not contain the count, null is
        // returned.
        final String fansCountText = AdInfoUtils.getFansCountText(adInfo);
        if (fansCountText != null) {
            final String fansText = String.format(TextDecoder.decode(new byte[]{}, 249), fansCountText);
            final int fansCountTextIndex = fansText.indexOf(fansCountText);
            if (fansCountTextIndex >= 0) {
                SpannableString ss = new SpannableString(fansText);
                // The inclusive flags on both ends mean text inserted later at either edge of the
                // count also takes the color.
                ss.setSpan(new ForegroundColorSpan(fansColor),
                        fansCountTextIndex,
                        fansCountTextIndex + fansCountText.length(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                return ss;
            }
        }
        return null;
    }

    @Deprecated
    public static boolean isMerchantLiveReserved(@NonNull AdTemplate adTemplate) {
        // Requires a non-empty reservation info from AdTemplateIdHelper and inner ad type exactly
        // 2 on the template's ad.
        final AdInfo adInfo = AdTemplateHelper2.getAdInfo(adTemplate);
        final AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo =
                AdTemplateIdHelper.getMerchantLiveReservationInfo(adTemplate);
        boolean isMerchantLiveReserved = merchantLiveReservationInfo != null
                && !merchantLiveReservationInfo.isEmpty();
        return isMerchantLiveReserved && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    @NonNull
    public static String getDisplayAppName(@NonNull AdInfo adInfo) {
        // The name source depends on the ad type: app name for app ads and product name for
        // others. The advertiser raw name comes next, then a fixed text, each used only when the
        // one before it is empty.
        String name;
        if (isAppAd(adInfo)) {
            name = getAppName(adInfo);
        } else {
            name = getProductName(adInfo);
        }
        if (TextUtils.isEmpty(name)) {
            name = adInfo.advertiserInfo.rawUserName;
        }

        if (TextUtils.isEmpty(name)) {
            name = VVmH.o0OOo0O(new byte[]{}, 35);
        }
        return name;
    }
}
