/*
 * Stand-in for the JiGuang (JPush) SDK, which no registry serves: the user's consent to the push SDK's data
 * collection. The push stand-in registers only while consent is given.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static volatile boolean auth;

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean granted) {
        auth = granted;
    }

    public static boolean isAuth() {
        return auth;
    }
}
