// Stand-in for the Kuaishou ad SDK's reward-video config accessor (outside code): whether the reward task is on, its value, whether the
// coupon dialog is on and how long it stays, whether playable ads are on, whether the app store may be opened after
// the reward and how often, items of the remote config with their defaults (the ad server that would
// override them is not rebuilt); the playable tips: on, blocked, and the share of the video after which they show; the app card's
// install task: how long the installed app must be used before the reward, and the address of the card's web form.
package com.kwad.components.ad.reward.config;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.response.model.AdInfo;

public final class RewardConfig {
    private static final IntConfigItem TASK_VALUE = new IntConfigItem("rewardTaskValue", 10);
    private static final BooleanConfigItem TASK_ENABLED = new BooleanConfigItem("rewardTaskEnabled", true);
    private static final BooleanConfigItem COUPON_ENABLED = new BooleanConfigItem("couponEnabled", true);
    private static final LongConfigItem COUPON_SHOW_DURATION = new LongConfigItem("couponShowDuration", 3000L);
    private static final BooleanConfigItem PLAYABLE_ENABLED = new BooleanConfigItem("rewardPlayableEnabled", false);
    private static final BooleanConfigItem OPEN_MARKET_ENABLED = new BooleanConfigItem("rewardOpenMarketEnabled", true);
    private static final IntConfigItem OPEN_MARKET_MAX_COUNT = new IntConfigItem("rewardOpenMarketMaxCount", 1);

    private static final BooleanConfigItem PLAYABLE_TIPS_ENABLED = new BooleanConfigItem("playableTipsEnabled", true);
    private static final BooleanConfigItem PLAYABLE_TIPS_BLOCKED = new BooleanConfigItem("playableTipsBlocked", false);
    private static final FloatConfigItem PLAYABLE_TIPS_RATIO = new FloatConfigItem("playableTipsRatio", 0.5f);
    private static final IntConfigItem REWARD_DELAY_SECONDS = new IntConfigItem("rewardDelaySeconds", 15);
    private static final StringConfigItem APK_INFO_CARD_URL = new StringConfigItem("apkInfoCardUrl", "");

    public static int getRewardDelaySeconds() {
        return REWARD_DELAY_SECONDS.getValue();
    }

    public static String getApkInfoCardUrl() {
        return APK_INFO_CARD_URL.getValue();
    }

    public static boolean isPlayableTipsEnabled() {
        return PLAYABLE_TIPS_ENABLED.getValue();
    }

    public static boolean isPlayableTipsBlocked() {
        return PLAYABLE_TIPS_BLOCKED.getValue();
    }

    public static float getPlayableTipsRatio() {
        return PLAYABLE_TIPS_RATIO.getValue();
    }

    public static int getTaskValue() {
        return TASK_VALUE.getValue();
    }

    public static boolean getTaskConfig(AdInfo adInfo) {
        return adInfo != null && TASK_ENABLED.getValue();
    }

    public static long getCouponShowDuration() {
        return COUPON_SHOW_DURATION.getValue();
    }

    public static boolean isCouponEnabled(AdInfo adInfo) {
        return adInfo != null && COUPON_ENABLED.getValue();
    }

    public static boolean getConfig(AdInfo adInfo) {
        return adInfo != null && PLAYABLE_ENABLED.getValue();
    }

    public static boolean isConfigEnabled() {
        return OPEN_MARKET_ENABLED.getValue();
    }

    public static int getMaxCount() {
        return OPEN_MARKET_MAX_COUNT.getValue();
    }
}
