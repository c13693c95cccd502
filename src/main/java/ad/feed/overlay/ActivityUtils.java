/*
 * Returns the activity held by AdManager2, falling back to ProxyActivity's shared instance when
 * AdManager2 has none.
 */
package ad.feed.overlay;

import android.app.Activity;

import ad.base.AdManager2;
import app.hook.activity.ProxyActivity;

public class ActivityUtils {
    public static Activity getActivity() {
        Activity activity = AdManager2.getInstance().getActivity();
        if(activity==null){
            activity = ProxyActivity.getInstance();
        }

        return activity;
    }
}
