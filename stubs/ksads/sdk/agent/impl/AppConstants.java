/*
 * Stand-in for the Kuaishou ad SDK's set-up: it keeps the app id it is given and counts as started once it has one;
 * then it starts the SDK (KsAdSdk.init) in the application with that id (its caller gives no app name).
 */
package ksads.sdk.agent.impl;

import android.app.Application;
import android.text.TextUtils;

import com.kwad.sdk.KsAdSdk;

public class AppConstants {

    public static boolean enabled;
    public static String appId = "";

    public static void setup(Application application, String id) {
        appId = id == null ? "" : id;
        enabled = application != null && !TextUtils.isEmpty(appId);
        if (enabled) {
            KsAdSdk.init(application, appId, null);
        }
    }
}
