package app.widget.alarm;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;

/** Refreshes the placed home-screen widgets. */
public final class AppConstants {

    private AppConstants() {
    }

    /** Asks every placed widget to update, with the context the widget helpers hold. */
    public static void refresh() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            refresh(context);
        }
    }

    /** Sends each of this app's widget providers an update for its placed widgets. */
    public static void refresh(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (AppWidgetProviderInfo info : manager.getInstalledProviders()) {
            if (!context.getPackageName().equals(info.provider.getPackageName())) {
                continue;
            }
            int[] ids = manager.getAppWidgetIds(info.provider);
            if (ids != null && ids.length > 0) {
                Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                update.setComponent(info.provider);
                update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                context.sendBroadcast(update);
            }
        }
    }
}
