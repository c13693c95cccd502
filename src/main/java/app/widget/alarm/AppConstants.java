package app.widget.alarm;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.widget.provider.RedPackWidget;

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

    public static void refresh(Context context) {
        ComponentName provider = new ComponentName(context, RedPackWidget.class);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(provider);
        if (ids != null && ids.length > 0) {
            Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            update.setComponent(provider);
            update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(update);
        }
    }
}
