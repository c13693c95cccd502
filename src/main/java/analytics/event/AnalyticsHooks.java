/*
 * Forwards application and activity lifecycle callbacks from the AppHooks interface to the
 * EventManager singleton. It fetches that singleton again on every call, so this class holds no
 * state of its own. It is annotated as a service implementation of AppHooks.
 */
package analytics.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.razerdp.annotations.modules.ServiceImpl;

import ads.plugin.AppHooks;

@ServiceImpl
public class AnalyticsHooks implements AppHooks {
    @Override
    public void attachApplication(Application application) {
        EventManager.getInstance().applicationOnCreate(application);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        EventManager.getInstance().activityOnResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        EventManager.getInstance().activityOnCreate(activity);
    }

    @Override
    public void setup(Application application, Context context) {
        EventManager.getInstance().applicationAttachBaseContext(application, context);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        EventManager.getInstance().activityOnPause(activity);
    }

    @Override
    public void release() {
        EventManager.getInstance();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        EventManager.getInstance().activityOnDestroy(activity);
    }

    @Override
    public void init(Context context) {
        EventManager.getInstance().init();
    }
}
