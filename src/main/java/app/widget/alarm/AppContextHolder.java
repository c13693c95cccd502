package app.widget.alarm;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.cache2.AnalyticsBridge;

/**
 * Keeps the application context for the widget's helpers, reports widget events, and starts the widget's refresh
 * alarm once a widget is placed.
 */
public final class AppContextHolder {

    /** Seconds between two refreshes of the placed widgets. */
    public static final int REFRESH_SECONDS = 30 * 60;
    public static final int REQUEST_CODE = 61149;

    private static Context context;

    private AppContextHolder() {
    }

    public static Context getContext() {
        return context;
    }

    private static void hold(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    /** Handles an intent the launcher activity received: a start from the widget is reported. */
    public static void dispatchIntent(Context context, Intent intent) {
        hold(context);
        if (intent != null && WidgetInfo.LAUNCH_TYPE.equals(intent.getStringExtra("launchType"))) {
            trackEvent(context, "3", WidgetInfo.CODE_CLICKED);
        }
    }

    /** Reports a widget event: the event type and its code. */
    public static void trackEvent(Context context, String type, int code) {
        hold(context);
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("code", String.valueOf(code));
        AnalyticsBridge.INSTANCE.log(WidgetInfo.EVENT, params);
    }

    /** Records a change of the placed widgets; a newly placed widget starts the refresh alarm. */
    public static void registerWidget(Context context, String action) {
        hold(context);
        if (WidgetInfo.ACTION_WIDGET_ENABLED.equals(action)) {
            AlarmScheduler scheduler = AlarmScheduler.getInstance(AppContextHolder.context);
            scheduler.setupAlertService(REQUEST_CODE, action);
            scheduler.scheduleTimer(0, 0, REFRESH_SECONDS, action);
        }
    }

    /** The widget's event names. */
    public static final class WidgetInfo {
        public static final String EVENT = "widget";
        public static final String ACTION_WIDGET_ENABLED = "widgetEnabled";
        public static final String ACTION_DELETED = "widgetDeleted";
        public static final String LAUNCH_TYPE = "widget_launch";
        public static final int CODE_CLICKED = 9;

        private WidgetInfo() {
        }
    }
}
