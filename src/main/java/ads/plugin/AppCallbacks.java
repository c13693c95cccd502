/*
 * Declares the same eight methods, with the same signatures, as ActivityLifecycle: four activity
 * callbacks, onLowMemory, setup, init and attachApplication.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppCallbacks {
    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onLowMemory();

    void setup(Application application, Context appContext);

    void init(Context context);

    void attachApplication(Application application);
}
