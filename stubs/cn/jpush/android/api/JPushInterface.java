/*
 * Stand-in for the JPush SDK, which no registry serves. There is no push server: once the scenarios SDK is
 * started and consent is given, the device gets a registration id of its own (kept in the app's preferences).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.scenarios.api.JScenarios;

public final class JPushInterface {
    private static volatile boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** The registration id, or "" while the SDK is not started or consent is not given. */
    public static String getRegistrationID(Context context) {
        if (!JScenarios.isStarted() || !JCollectionAuth.isAuth()) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        return id;
    }
}
