/* Stand-in for the Umeng game analytics agent (no registry serves it; analytics is a service that is not rebuilt): events are logged, not sent. */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

public class UMGameAgent {
    private static final String TAG = "UmengGame";

    public static void init(Context context) {
    }

    public static void setPlayerLevel(int level) { Log.d(TAG, "level " + level); }

    public static void startLevel(String level) { Log.d(TAG, "start " + level); }

    public static void finishLevel(String level) { Log.d(TAG, "finish " + level); }

    public static void failLevel(String level) { Log.d(TAG, "fail " + level); }

    /**
     * Only the money amount goes to logcat, and coin and source are dropped, whereas the Umeng SDK
     * reports the whole payment.
     */
    public static void pay(double money, double coin, int source) { Log.d(TAG, "pay " + money); }

    public static void pay(double money, String item, int number, double price, int source) { Log.d(TAG, "pay " + money + " " + item); }

    public static void buy(String item, int number, double price) { Log.d(TAG, "buy " + item); }

    public static void use(String item, int number, double price) { Log.d(TAG, "use " + item); }

    public static void bonus(double coin, int trigger) { Log.d(TAG, "bonus " + coin); }

    public static void bonus(String item, int num, double price, int trigger) { Log.d(TAG, "bonus " + item); }
}
