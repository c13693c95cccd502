/*
 * Plugin contract combining Context and Application setup, resume, pause, stop and destroy
 * notifications, activity result forwarding, and release.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public interface ActivityHooks {
    void init(Context appContext);
    void attachApplication(Application application);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivityDestroyed(Activity activity);
    void setup(Application application, Context appContext);
    /**
     * Takes the request code, result code and returned Intent of Activity.onActivityResult, plus
     * the activity itself as the first argument.
     */
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void release();
}
