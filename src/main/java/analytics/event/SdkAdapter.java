/*
 * Contract for an adapter around an analytics backend, covering setup, activity lifecycle
 * forwarding, three forms of event reporting and two payment reports. trackEvent is the only
 * member with a body. That body is empty, so subclasses can override it when they need it.
 */
package analytics.event;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public abstract class SdkAdapter {
    public abstract void event(Context context, String str);

    public abstract void event(Context context, String str, String str2);

    public abstract void event(Context context, String str, HashMap<String, String> hashMap);

    /**
     * The boolean result is left to each subclass to define.
     */
    public abstract boolean init(Context context);

    public abstract void onActivityResult(Activity activity, int i, int i2, Intent intent);

    public abstract void onCreate(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void pay(double d, double d2, int i);

    public abstract void pay(double d, String str, int i, double d2, int i2);

    public void trackEvent(Context context, String str, HashMap<String, String> hashMap) {
    }
}
