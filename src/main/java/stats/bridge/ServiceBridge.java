/*
 * Adapts the EventTracker plugin interface to the AnalyticsManager singleton: each callback
 * fetches the shared instance and forwards its arguments to one manager method.
 */
package stats.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import java.util.HashMap;

import ads.plugin.EventTracker;

@ServiceImpl
public class ServiceBridge implements EventTracker {

    @Override
    public void attachApplication(Application application) {
        AnalyticsManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void init(Context context) {
        // Starts the worker thread and sends the startup events only on the first call; later
        // calls do nothing.
        AnalyticsManager.getInstance().init(context);
    }


    @Override
    public void onActivityResumed(Activity activity) {
        AnalyticsManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AnalyticsManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void setup(Application application, Context context) {
        // Loads the listener classes named in the cached configs before notifying them; until this
        // runs, the listener list is empty and every forwarded call reaches no listener.
        AnalyticsManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AnalyticsManager.getInstance().activityOnPause(activity);
    }


    @Override
    public void release() {
        AnalyticsManager.getInstance();
    }

    @Override
    public void logEvent(String eventId, HashMap<String, Object> params) {
        // Exceptions thrown by listeners are caught and printed.
        AnalyticsManager.getInstance().crashUpload(eventId, params);
    }

    @Override
    public void logEventWithParams(Context context, String eventId, HashMap<String, String> params) {
        // Queues a copy of the params for the worker thread; null params make the copy fail, and
        // that failure is caught and logged.
        AnalyticsManager.getInstance().event(context, eventId, params);
    }

    @Override
    public void logCustomEvent(String eventId, HashMap<String, Object> params) {
        AnalyticsManager.getInstance().realTimeUpload(eventId, params);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AnalyticsManager.getInstance().activityOnDestroy(activity);
    }

}
