package app.widget.provider;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import com.xxz.sjzhfd.R;

/** The home-screen widget placed from the launcher: its image, and the app's start screen on a tap. */
public class RedPackWidget extends RedPackWidgetProvider {

    private Class launcher;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        String name = findLauncherActivity(context, context.getPackageName());
        try {
            launcher = name == null ? null : Class.forName(name);
        } catch (ClassNotFoundException e) {
            launcher = null;
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public Class getActivityClass() {
        return launcher;
    }

    @Override
    public int getImageResId() {
        return R.drawable.redpack;
    }
}
