/*
 * Analytics contract: a Context-based event with name, params and dim strings, plus Activity-based
 * user, purchase and screen tracking.
 */
package ads.plugin;

import android.app.Activity;
import android.content.Context;

public interface Analytics {
    void trackEvent(Context context, String eventName, String params, String dim);
    void trackUser(Activity activity, String platform, String arg);
    void trackPurchase(Activity activity, String arg);
    void trackScreen(Activity activity, String screenLabel);
}
