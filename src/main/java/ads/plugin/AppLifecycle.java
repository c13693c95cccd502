/*
 * Declares the same lifecycle methods as LifecycleCallbacks plus setFinishListener, which accepts
 * a FinishListener from ads.core.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import ads.core.FinishListener;

public interface AppLifecycle {
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivityResumed(Activity activity);
    void onActivityDestroyed(Activity activity);
    void setup(Application application, Context context);
    void init(Context context);
    void attachApplication(Application application);
    void release();
    void setFinishListener(FinishListener listener);
}
