package ad.sdk.common.app.lifecycle;

import android.app.Activity;

import ad.base.AdManager;

/** The activity in front, as the ad layer's registry tracks it. */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return AdManager.getSharedInstance().getCurrentActivity();
    }
}
