// Stand-in for the Kuaishou ad SDK's local config (outside code): whether the reward screen prefetches ads (a remote
// config item with its default), and the template that each scene's cached ad uses, kept in SharedPreferences.
package com.kwad.sdk.core.local;

import android.content.SharedPreferences;

import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.utils.SharedPrefsHelper;

public final class LocalConfig {
    private static final BooleanConfigItem PREFETCH_ENABLED = new BooleanConfigItem("rewardPrefetchEnabled", true);
    private static final String PREFS = "ksadsdk_local_config";

    private LocalConfig() {
    }

    public static boolean isPrefetchEnabled() {
        return PREFETCH_ENABLED.getValue();
    }

    public static void saveTemplateInfo(long sceneId, String templateId) {
        SharedPreferences prefs = SharedPrefsHelper.getSharedPreferences(PREFS);
        if (prefs != null) {
            prefs.edit().putString(String.valueOf(sceneId), templateId).apply();
        }
    }
}
