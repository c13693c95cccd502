// Stand-in for the Kuaishou ad SDK's helper for the app a reward ad advertises (outside code): after the app or its
// store page opened, the reward screen closes; counts how often that happened in this process.
package com.kwad.components.ad.reward.app;

import android.app.Activity;
import android.content.Context;

public final class RewardAppHelper {
    private static int openCount;

    private RewardAppHelper() {
    }

    public static void finishAfterOpen(Context context) {
        openCount++;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static int getOpenCount() {
        return openCount;
    }
}
