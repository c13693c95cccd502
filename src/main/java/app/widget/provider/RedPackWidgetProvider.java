/*
 * Home-screen widget provider that shows one image, opens an activity when tapped, and counts and
 * reports widget additions and removals. A single static RemoteViews is shared by every instance
 * and subclass. ensureRemoteViews creates it once, and onUpdate then has updateWidgets put the
 * subclass image and a click PendingIntent on it and push it to the first widget id. onEnabled and
 * onDisabled keep a widget_num counter in PrefsStore, while onEnabled and onDeleted send tracking
 * events through AppConstants and AppContextHolder. onReceive passes every broadcast to the base
 * class first, which dispatches to these callbacks.
 */
package app.widget.provider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.RemoteViews;

import com.xxz.sjzhfd.R;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.widget.alarm.AppContextHolder;
import app.widget.core.AppConstants;
import app.widget.core.ResourceIds;
import app.util2.LogUtils;
import app.util2.PrefsStore;
import app.util2.MmkvPrefs;

public class RedPackWidgetProvider extends AppWidgetProvider {
    public static String TAG = "RedPackWidget";
    /**
     * Static, so the layout is inflated once per process and reused for all later updates.
     */
    public static RemoteViews remoteViews;

    /**
     * Shared across instances; onReceive uses it to drop broadcasts that arrive less than a second
     * apart.
     */
    private static long lastClickTime;
    public static HashMap<String, String> stringCache = new HashMap<>();
    public static HashMap<String, Integer> intCache = new HashMap<>();
    public static HashMap<String, String> valueCache = new HashMap<>();

    /**
     * Subclasses return the activity to open on tap; null makes updateWidgets fall back to
     * AppConstants.defaultActivity.
     */
    public Class getActivityClass() {
        return null;
    }

    // Subclasses supply the widget image; the base class has none.
    public int getImageResId() {
        // throw null raises a NullPointerException, and updateWidgets calls this outside its try
        // block, so a subclass must override it before onUpdate runs.
        throw null;
    }

    /**
     * Returns the class name of the package's first activity that answers MAIN with CATEGORY_INFO,
     * retries with CATEGORY_LAUNCHER when none match, and returns null when neither query finds
     * one.
     */
    protected static String findLauncherActivity(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_INFO);
        intent.setPackage(packageName);

        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);

        if (resolveInfoList == null || resolveInfoList.size() <= 0) {
            intent.removeCategory(Intent.CATEGORY_INFO);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(packageName);
            resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        }
        if (resolveInfoList != null && resolveInfoList.size() > 0) {
            ResolveInfo resolveInfo = resolveInfoList.get(0);
            return resolveInfo.activityInfo.name;
        }

        return null;
    }

    private void updateWidgets(Context context, AppWidgetManager appWidgetManager,
                               int[] appWidgetIds) {
        Random random = new Random();
        int imageIndex = random.nextInt(9);
        String chacheStyle = MmkvPrefs.getString6("widget_style", "");
        if (remoteViews != null) {
            // A zero id leaves whatever image the layout or an earlier update already set.
            if (getImageResId() != 0) {
                LogUtils.debugTagged(AppConstants.LOG_TAG, "WidgetHelper setImageViewResource : " + getImageResId());
                remoteViews.setImageViewResource(R.id.j_t, getImageResId());
            } else {

                LogUtils.debugTagged(AppConstants.LOG_TAG, "WidgetHelper getImageResId is 0 : ");
            }
        }
        // Appends one entry per update, so the stored list keeps growing: starting from an empty
        // value with widget id 12, it becomes ",12_" followed by the drawable name.
        MmkvPrefs.putString3("widget_style", (chacheStyle + "," + appWidgetIds[0] + "_" + ResourceIds.DRAWABLE_NAME));
        LogUtils.debugTagged(AppConstants.LOG_TAG, "WidgetHelper.drawable : " + ResourceIds.DRAWABLE_NAME);
        try {
            Class lacunActivity = getActivityClass();
            if (lacunActivity == null) {
                LogUtils.debugTagged(TAG, "LacunActivity is null");
                lacunActivity = AppConstants.defaultActivity;
            }
            // The extras mark the launch as coming from the widget; NEW_TASK is needed because the
            // activity is started from outside an activity context.
            Intent intent = new Intent(context, lacunActivity);
            intent.putExtra("actionType", "");
            intent.putExtra("launchType", "widget_launch");
            intent.putExtra("showType", "homepage");
            intent.setPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pending;
            // Above Android 11 the intent must be immutable; on earlier versions
            // FLAG_UPDATE_CURRENT lets a repeat call replace the extras of the PendingIntent
            // already stored under request code R.id.j_t.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                pending = PendingIntent.getActivity(context, R.id.j_t, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pending = PendingIntent.getActivity(context, R.id.j_t, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            remoteViews.setOnClickPendingIntent(R.id.j_t, pending);
            // Only the first id is updated; any other ids in the array keep their previous views.
            if (appWidgetIds.length > 0) {
                int appWidgetId = appWidgetIds[0];
                LogUtils.debugTagged(AppConstants.LOG_TAG, "widgetId: " + appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run before updateWidgets, which uses remoteViews without creating it.
     */
    public void ensureRemoteViews(Context context) {
        if (remoteViews == null) {
            LogUtils.debugTagged(TAG, "createRemoteViews");
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.u67);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        LogUtils.debugTagged(TAG, "onUpdate");
        // The base call above has already run; null arguments end the update before any views are
        // built.
        if (appWidgetManager == null || appWidgetIds == null) {
            return;
        }
        ensureRemoteViews(context);
        updateWidgets(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The system calls onEnabled when the first widget of this provider is placed and
        // onDisabled when the last one is removed, so this counter tracks providers with live
        // widgets rather than single widgets.
        PrefsStore.saveInt("", "widget_num", (PrefsStore.getInt("", "widget_num", 0) + 1));
        if (AppConstants.adDelegate != null) {
            AppConstants.reportEvent(context, "widgetAdd", AppConstants.adDelegate.adData);
        }
        // Paired with the code 8 event sent from onDeleted.
        AppContextHolder.trackEvent(context, "3", 7);
        AppContextHolder.registerWidget(context, AppContextHolder.WidgetInfo.ACTION_WIDGET_ENABLED);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        PrefsStore.saveInt("", "widget_num", (PrefsStore.getInt("", "widget_num", 0) - 1));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches update, enable, disable and delete broadcasts to the callbacks
        // above before the rest of this method runs.
        super.onReceive(context, intent);

        LogUtils.debugTagged(AppConstants.LOG_TAG, "ddd" + intent.getAction());
        // Delete and disable broadcasts stop here, so they neither log extras nor reset the click
        // timer.
        if (AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(intent.getAction()) || AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(intent.getAction())) {
            return;
        }
        if (intent != null) {
            String actionType = intent.getStringExtra("actionType");
            String lauchType = intent.getStringExtra("launchType");
            String showType = intent.getStringExtra("showType");
            LogUtils.debugTagged(AppConstants.LOG_TAG, "actionType : " + actionType);
            LogUtils.debugTagged(AppConstants.LOG_TAG, "lauchType : " + lauchType);
            LogUtils.debugTagged(AppConstants.LOG_TAG, "showType : " + showType);
        }

        // Broadcasts within 1000 ms of the last accepted one return here; with broadcasts at t=0
        // and t=600 ms the second is dropped, while one at t=1200 ms passes and becomes the new
        // reference.
        if (System.currentTimeMillis() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        LogUtils.debugTagged(TAG, "onReceive");
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        if (AppConstants.adDelegate != null) {
            // Sends the listener object as its data, where onEnabled sends adData.
            AppConstants.reportEvent(context, AppContextHolder.WidgetInfo.ACTION_DELETED, AppConstants.adDelegate.listener);
        }
        String chacheStyle = MmkvPrefs.getString6("widget_style", "");
        LogUtils.debugTagged(TAG, "onDeleted");
        AppContextHolder.trackEvent(context, "3", 8);
        // Runs for each removal batch, unlike onDisabled, which only follows removal of the last
        // widget.
        AppContextHolder.registerWidget(context, AppContextHolder.WidgetInfo.ACTION_DELETED);
    }
}
