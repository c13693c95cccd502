/*
 * Lifecycle contract with setup, init, attachApplication, four activity callbacks and release,
 * extended with activity results, new intents and a SuccessListener setter.
 */
package ads.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import ads.callback.SuccessListener;

public interface ActivityResultHandler {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onActivityResumed(Activity activity);
    void onActivityPaused(Activity activity);
    void onActivityStopped(Activity activity);
    void onActivityDestroyed(Activity activity);
    /**
     * Mirrors the Intent argument of Activity.onNewIntent, with the receiving activity passed
     * explicitly.
     */
    void onNewIntent(Activity activity, Intent intent);
    void setup(Application application, Context appContext);
    void init(Context context);
    void attachApplication(Application application);
    void release();
    /**
     * Accepts the SuccessListener whose onSuccess or onError(source, message) an implementation
     * may call.
     */
    void setResultListener(SuccessListener successListener);
}
