/*
 * Arms a wake-up alarm that starts AlertService after a delay given in seconds. It also posts a
 * main-thread check that re-arms the alarm if it seems not to have fired. A single shared instance
 * holds the AlarmManager and PendingIntent. setupAlertService fills both and must run before
 * scheduleTimer, because scheduleTimer reads them without checking. The re-arm path calls both
 * methods again through getInstance, and the last_timer preference links each scheduling call to
 * its later check.
 */
package app.widget.alarm;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.widget.app.AlertService;

import app.widget.core.AppConstants;
import app.util2.MainHandler;
import app.util2.LogUtils;
import app.util2.MmkvPrefs;

public class AlarmScheduler {
    public Context context;
    public static AlarmScheduler instance;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    /**
     * Double-checked lazy creation; the context passed on the first call is kept and contexts from
     * later calls are ignored.
     */
    public static AlarmScheduler getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmScheduler.class) {
                if (instance == null) {
                    instance = new AlarmScheduler(context);
                }
            }
        }
        return instance;
    }

    /**
     * The delay is in seconds and is converted to milliseconds against wall-clock time; if
     * setupAlertService has not run yet, the null AlarmManager throws and the exception is only
     * logged.
     */
    @SuppressLint("NewApi")
    public void scheduleTimer(int i, int i2, int delay, String type) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000, pendingIntent);
            } else {
                // Before KitKat the alarm repeats, using the delay as its interval, instead of
                // firing once.
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000,
                        delay * 1000, pendingIntent);
            }

            // Fallback: if the alarm has not fired in time, re-arm it after a second
            MainHandler.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    long last = MmkvPrefs.getLong4("last_timer", System.currentTimeMillis());
                    // last_timer is written at the end of the enclosing call, so when this check
                    // runs delay+1 seconds later the gap exceeds the delay unless the key was
                    // rewritten meanwhile; for delay 30 the check runs at 31000 ms, and 31000 >
                    // 30000 re-arms.
                    if (System.currentTimeMillis() - last > delay * 1000) {
                        AlarmScheduler scheduler = AlarmScheduler.getInstance(AlarmScheduler.this.context);
                        scheduler.setupAlertService(61149, type);
                        // The re-arm uses a one-second delay and posts its own check at 2000 ms,
                        // so the cycle repeats for as long as last_timer is not refreshed
                        // elsewhere.
                        scheduler.scheduleTimer(0, 0, 1, type);
                    }
                }
            }, delay * 1000 + 1000);

            LogUtils.debugTagged(AppConstants.LOG_TAG, "getUpAlarmManagerStartWork : " + delay);
            // Stored after the alarm and the check are set, giving the timestamp that the posted
            // check compares against.
            MmkvPrefs.putLong3("last_timer", System.currentTimeMillis());
        } catch (Exception e) {
            LogUtils.debugTagged(AppConstants.LOG_TAG, e.getLocalizedMessage());
        }
    }

    /**
     * An equal Intent with the same requestCode yields the existing PendingIntent, and since no
     * update flag is passed, its earlier type extra stays.
     */
    public void setupAlertService(int requestCode, String type) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent alertIntent = new Intent(context, AlertService.class);
        alertIntent.putExtra("type", type);
        // Above Android 11 a mutability flag is required, so FLAG_IMMUTABLE is set there.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            pendingIntent = PendingIntent.getService(context, requestCode, alertIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(context, requestCode, alertIntent, 0);
        }
    }
}
