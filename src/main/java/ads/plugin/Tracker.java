/*
 * Persists an SDK key with a Context, reports consent changes along with a mode, and issues
 * requests with int flags and a TrackingCallback.
 */
package ads.plugin;

import android.content.Context;

import ads.core.TrackingCallback;

public interface Tracker {
    void persistKey(Context context, String sdkKey);
    void onConsentChanged(boolean consent, String mode);
    void requestWithCallback(int flags, TrackingCallback cb);
}
