// Stand-in for the Kuaishou ad SDK's reward model helpers (outside code): closing a reward TK page ends its screen,
// and the TK config a reward page asks for is the SDK's stored app config.
package com.kwad.components.ad.reward.model;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.core.config.HostKeywordProvider;

import org.json.JSONObject;

public final class RewardModel {
    private RewardModel() {
    }

    public static void closeTkPage(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static String createTkConfig() {
        JSONObject config = HostKeywordProvider.getInstance().getAppConfigData(null, null);
        return config == null ? null : config.toString();
    }
}
