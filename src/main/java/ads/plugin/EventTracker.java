/*
 * Event tracking contract with lifecycle hooks and three logging methods; logEvent and
 * logCustomEvent take Object-valued properties, while logEventWithParams also takes a Context and
 * String-valued properties.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

public interface EventTracker {
    void init(Context context);
    void attachApplication(Application application);
    /**
     * Properties are typed as HashMap rather than Map, so callers must pass a HashMap or a
     * subclass of it.
     */
    void logEvent(String eventName, HashMap<String, Object> properties);
    void setup(Application application, Context context);
    void logCustomEvent(String eventName, HashMap<String, Object> properties);
    void logEventWithParams(Context context, String eventName, HashMap<String, String> properties);
    void release();

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);
}
