package app.activityresult.internal;

import android.os.Handler;
import android.os.HandlerThread;

import app.activityresult.core.util.AnalyticsTracker;
import app.activityresult.core.util.AppHolder;
import app.crypto2.Decryptor;

/**
 * Task Scheduling System
 * 
 * Handles delayed task execution within the activity result framework
 * on a separate background thread.
 */
public class TaskScheduler {
    
    public static Handler handler;
    
    /**
     * Schedule a delayed task for execution
     * 
     * If the request has a positive delay configured, schedule a delayed task
     * that records the request once the delay has passed.
     */
    public static void scheduleDelayed(ActivityRequest request, ActivityResultData data) {
        long delayMillis = request.delayMillis;
        if (delayMillis > 0) {
            ensureHandler();
            AnalyticsTracker.create().track(Decryptor.decrypt(new byte[]{}, 145), request.resolveAndOpen(), delayMillis);
            handler.postDelayed(() -> AppHolder.create(() -> RequestContext.record(request, Decryptor.decrypt(new byte[]{}, 242))), delayMillis);
        }
    }
    
    /**
     * Initialize the handler if needed
     * 
     * Creates a dedicated background thread for task scheduling
     * if one hasn't been created yet.
     */
    public static void ensureHandler() {
        if (handler == null) {
            synchronized (TaskScheduler.class) {
                if (handler == null) {
                    HandlerThread thread = new HandlerThread(Decryptor.decrypt(new byte[]{}, 24));
                    thread.start();
                    handler = new Handler(thread.getLooper());
                }
            }
        }
    }
}
