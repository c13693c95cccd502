/*
 * Lifecycle contract for activity pause, stop, resume and destroy, a low-memory signal, setup from
 * an Application plus Context, init and attachApplication; it declares no release method.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface ActivityLifecycle {
    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onLowMemory();

    void setup(Application application, Context appContext);

    void init(Context context);
    void attachApplication(Application application);
}
