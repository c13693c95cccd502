/*
 * Lifecycle contract: four activity callbacks, setup from Application and Context, init,
 * attachApplication and release.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface LifecycleCallbacks {
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityDestroyed(Activity activity);
    void setup(Application application, Context appContext);
    void init(Context context);
    void attachApplication(Application application);
    void release();

}
