/*
 * Declares the same eight methods as LifecycleCallbacks; here the second setup parameter is named
 * config but is still typed as Context.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

public interface AppHooks {

    void init(Context appContext);

    void attachApplication(Application application);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityDestroyed(Activity activity);

    void setup(Application application, Context config);

    void release();
}
