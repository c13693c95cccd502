package app.widget.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.cache2.AnalyticsBridge;

/** Shared settings of the home-screen widget: its log tag, the activity a tap opens, the ad that fills it. */
public final class AppConstants {

    public static final String LOG_TAG = "WidgetHelper";

    /** Opened by a tap when the provider names no activity of its own. */
    public static Class defaultActivity;

    /** The ad shown in the widget, when one was delivered. */
    public static AdDelegate adDelegate;

    private AppConstants() {
    }

    /** Reports a widget event together with the ad data it concerns. */
    public static void reportEvent(Context context, String event, Object data) {
        Map<String, String> params = new HashMap<>();
        params.put("data", String.valueOf(data));
        AnalyticsBridge.INSTANCE.log(event, params);
    }
}
