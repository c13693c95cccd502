/*
 * Handles each start from the widget alarm: it refreshes the widgets, creates the scheduler's
 * pending intent only if none exists, and schedules the next timer REFRESH_SECONDS ahead, then
 * stops itself.
 */
package com.widget.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.widget.alarm.AlarmScheduler;
import app.widget.alarm.AppConstants;
import app.widget.alarm.AppContextHolder;

/** Started by the widget's alarm: refreshes the placed widgets and arms the next alarm. */
public class AlertService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is allowed; type is then null and is passed on as null.
        String type = intent != null ? intent.getStringExtra("type") : null;
        AppConstants.refresh(this);
        AlarmScheduler scheduler = AlarmScheduler.getInstance(getApplicationContext());
        if (scheduler.pendingIntent == null) {
            scheduler.setupAlertService(AppContextHolder.REQUEST_CODE, type);
        }
        scheduler.scheduleTimer(0, 0, AppContextHolder.REFRESH_SECONDS, type);
        // stopSelf(startId) stops only if no newer start has arrived. With START_NOT_STICKY, a
        // killed service stays down until its next explicit start.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
