package app.sdk.config;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.ads.manager.AdSdkManager;

/** Hands a launch that came in through an entry activity on to the app's own start activity. */
public final class ActionItem {
    private static final ActionItem INSTANCE = new ActionItem();

    public static ActionItem getInstance() {
        return INSTANCE;
    }

    /** Tells the SDK manager which activity is in front. */
    public void onActivityResume(Activity activity) {
        AdSdkManager.getInstance().activityOnResume(activity);
    }

    /** Starts the app's launch activity with the link and extras the entry received, and closes the entry. */
    public void handleLaunch(Activity activity, Uri data, Bundle extras) {
        Intent next = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (next != null) {
            next.setData(data);
            if (extras != null) {
                next.putExtras(extras);
            }
            activity.startActivity(next);
        }
        activity.finish();
    }

    public void startNextActivity(Activity activity) {
        handleLaunch(activity, null, null);
    }
}
