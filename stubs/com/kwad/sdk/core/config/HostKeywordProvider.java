// Stand-in for the Kuaishou ad SDK's config facade (outside code): named switches and values of the remote config,
// each a config item with its default (the ad server that would override them is not rebuilt), plus the app-config
// JSON blob the server sends, kept in preferences.
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.LongConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.core.config.item.StringListConfigItem;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.functions.Transformer;
import com.kwad.sdk.utils.SpUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HostKeywordProvider {
    private static final String APP_CONFIG_KEY = "appConfigData";
    private static final HostKeywordProvider INSTANCE = new HostKeywordProvider();

    private static final IntConfigItem VIDEO_PRE_CACHE_SIZE = new IntConfigItem("videoPreCacheSize", 800);
    private static final IntConfigItem VIDEO_CACHE_PROXY_TYPE = new IntConfigItem("videoCacheProxyType", 0);
    private static final BooleanConfigItem TK_RENDER = new BooleanConfigItem("tkRenderEnabled", false);
    private static final IntConfigItem INTERSTITIAL_STAY_TIME = new IntConfigItem("adInterstitialStayTime", 10);
    private static final IntConfigItem DEFAULT_TASK_VALUE = new IntConfigItem("defaultTaskValue", 10);
    private static final BooleanConfigItem PLAY_ACTION = new BooleanConfigItem("playActionEnabled", false);
    private static final IntConfigItem BANNER_AD_NUM = new IntConfigItem("bannerAdNum", 1);
    private static final BooleanConfigItem VIDEO_PRE_CACHE_DEFAULT = new BooleanConfigItem("videoPreCacheDefault", false);
    private static final StringConfigItem BANNER_CONFIG = new StringConfigItem("bannerConfig", "");
    private static final LongConfigItem ROTATE_INTERVAL = new LongConfigItem("bannerRotateInterval", 30000L);
    private static final BooleanConfigItem TOUCH = new BooleanConfigItem("touchEnabled", false);
    private static final FloatConfigItem TOUCH_RATIO = new FloatConfigItem("touchRatio", -1f);
    private static final StringConfigItem ARM64_HOST = new StringConfigItem("arm64SoHost", "");
    private static final StringConfigItem ARM_HOST = new StringConfigItem("armSoHost", "");
    private static final IntConfigItem LAND_PAGE_REWARD_SECONDS = new IntConfigItem("landPageRewardSeconds", 30);
    private static final BooleanConfigItem CACHE_DUPLICATE_FILTER = new BooleanConfigItem("cacheDuplicateFilter", true);
    private static final StringListConfigItem HOST_KEYWORDS = new StringListConfigItem("hostKeywords", new ArrayList<>(0));
    private static final BooleanConfigItem MONITOR = new BooleanConfigItem("monitorEnabled", false);
    private static final BooleanConfigItem DFP_ID_ALWAYS = new BooleanConfigItem("dfpIdAlwaysReturned", false);
    private static final IntConfigItem SHOW_INTERVAL_HOURS = new IntConfigItem("showIntervalHours", 24);
    private static final IntConfigItem MAX_SHOW_COUNT = new IntConfigItem("maxShowCount", 3);
    private static final IntConfigItem CACHE_SWITCH = new IntConfigItem("templateCacheSwitch", 1);
    private static final LongConfigItem TIPS_SHOW_DELAY = new LongConfigItem("tipsShowDelay", 3000L);
    private static final IntConfigItem INSTALL_TIPS_DELAY = new IntConfigItem("installTipsDelaySeconds", 30);
    private static final IntConfigItem LAUNCH_TIPS_DELAY = new IntConfigItem("launchTipsDelaySeconds", 30);
    private static final IntConfigItem INSTALL_TIPS_STYLE = new IntConfigItem("installTipsStyle", 0);
    private static final StringConfigItem TIPS_TITLE = new StringConfigItem("tipsTitle", "");
    private static final StringConfigItem TIPS_BUTTON_TEXT = new StringConfigItem("tipsButtonText", "");
    private static final StringConfigItem TIPS_TEXT_TEMPLATE = new StringConfigItem("tipsTextTemplate", "");
    private static final BooleanConfigItem PRELOAD = new BooleanConfigItem("h5PreloadEnabled", false);

    // The host keywords, as a list and as the JSON model the page asks for.
    public static final class Keywords extends ArrayList<String> implements JsonModel {
        Keywords(List<String> items) {
            super(items == null ? Collections.<String>emptyList() : items);
        }

        @Override
        public void parseJson(JSONObject json) {
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("hostKeywords", new JSONArray(this));
            } catch (Exception ignored) {
            }
            return json;
        }
    }

    private HostKeywordProvider() {
    }

    public static HostKeywordProvider getInstance() {
        return INSTANCE;
    }

    // The app config, run through the transformer; the default when there is none.
    public final JSONObject getAppConfigData(JSONObject defaultValue, Transformer<Object, Object> transformer) {
        String text = SpUtils.getString("", APP_CONFIG_KEY, "");
        if (TextUtils.isEmpty(text)) {
            return defaultValue;
        }
        try {
            JSONObject json = new JSONObject(text);
            Object result = transformer == null ? json : transformer.apply(json);
            return result instanceof JSONObject ? (JSONObject) result : defaultValue;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    // Takes a new app config from the server: keeps it and updates the config items from it.
    public final void updateAppConfig(JSONObject json) {
        SpUtils.putString("", APP_CONFIG_KEY, json.toString());
        ConfigManager.updateFromJson(json);
    }

    public static SdkConfigData getSdkConfig() {
        JSONObject json = INSTANCE.getAppConfigData(null, null);
        if (json == null) {
            return null;
        }
        SdkConfigData data = new SdkConfigData();
        JSONArray scenes = json.optJSONArray("h5PreloadConfigs");
        if (scenes != null) {
            data.h5PreloadConfigs = new ArrayList<>();
            for (int i = 0; i < scenes.length(); i++) {
                AdSceneInfo info = new AdSceneInfo();
                info.parseJson(scenes.optJSONObject(i));
                data.h5PreloadConfigs.add(info);
            }
        }
        return data;
    }

    public static Boolean getValue(BooleanConfigItem item) {
        return item.getValue();
    }

    public static Boolean getBoolean(BooleanConfigItem item) {
        return item.getValue();
    }

    public static boolean isEnabled(BooleanConfigItem item) {
        return item.getValue();
    }

    public static int getInt(IntConfigItem item) {
        return item.getValue();
    }

    public static boolean isEnabled(IntConfigItem item) {
        return item.getValue() != 0;
    }

    public static int getVideoPreCacheSize() {
        return VIDEO_PRE_CACHE_SIZE.getValue();
    }

    public static int getVideoCacheProxyType() {
        return VIDEO_CACHE_PROXY_TYPE.getValue();
    }

    public static boolean isTkRenderEnabled() {
        return TK_RENDER.getValue();
    }

    public static int getAdInterstitialStayTime() {
        return INTERSTITIAL_STAY_TIME.getValue();
    }

    public static int getDefaultTaskValue() {
        return DEFAULT_TASK_VALUE.getValue();
    }

    public static boolean isPlayActionEnabled() {
        return PLAY_ACTION.getValue();
    }

    public static int getBannerAdNum() {
        return BANNER_AD_NUM.getValue();
    }

    public static boolean getVideoPreCacheDefault() {
        return VIDEO_PRE_CACHE_DEFAULT.getValue();
    }

    public static String getBannerConfig() {
        return BANNER_CONFIG.getValue();
    }

    public static long getRotateInterval() {
        return ROTATE_INTERVAL.getValue();
    }

    public static boolean isTouchEnabled() {
        return TOUCH.getValue();
    }

    public static float getTouchRatio() {
        return TOUCH_RATIO.getValue();
    }

    public static String getArm64Host() {
        return ARM64_HOST.getValue();
    }

    public static String getArmHost() {
        return ARM_HOST.getValue();
    }

    public static int getLandPageRewardSeconds() {
        return LAND_PAGE_REWARD_SECONDS.getValue();
    }

    public static boolean isCacheDuplicateFilterEnabled() {
        return CACHE_DUPLICATE_FILTER.getValue();
    }

    public static Keywords getHostKeywords() {
        return new Keywords(HOST_KEYWORDS.getValue());
    }

    public static boolean isMonitorEnabled() {
        return MONITOR.getValue();
    }

    public static boolean isDfpIdAlwaysReturned() {
        return DFP_ID_ALWAYS.getValue();
    }

    public static int getShowIntervalHours() {
        return SHOW_INTERVAL_HOURS.getValue();
    }

    public static int getMaxShowCount() {
        return MAX_SHOW_COUNT.getValue();
    }

    public static int getCacheSwitch() {
        return CACHE_SWITCH.getValue();
    }

    public static long getTipsShowDelay() {
        return TIPS_SHOW_DELAY.getValue();
    }

    public static int getInstallTipsDelaySeconds() {
        return INSTALL_TIPS_DELAY.getValue();
    }

    public static int getLaunchTipsDelaySeconds() {
        return LAUNCH_TIPS_DELAY.getValue();
    }

    public static int getInstallTipsStyle() {
        return INSTALL_TIPS_STYLE.getValue();
    }

    public static String getTipsTitleConfig() {
        return TIPS_TITLE.getValue();
    }

    public static String getTipsButtonTextConfig() {
        return TIPS_BUTTON_TEXT.getValue();
    }

    public static String getTipsTextTemplate() {
        return TIPS_TEXT_TEMPLATE.getValue();
    }

    public static boolean isPreloadEnabled() {
        return PRELOAD.getValue();
    }
}
