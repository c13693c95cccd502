/*
 * Keeps one shared promotion settings object, and getInstance, shared and getTags all return it.
 * init must run first with the application: until then isReady and isEnabled answer false and
 * getVersionCode falls back to 0. attachActivity records the class name of the latest activity
 * passed in. Three lookups read the same MmkvPrefs entry for a key, defaulting to an empty string.
 * Every layout, orientation and override getter answers a fixed default, and each view maker gives
 * a new empty FrameLayout.
 */
package app.config.remote;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import app.util2.MmkvPrefs;

/**
 * The promotion settings: layout and orientation choices, title and link overrides, and values kept
 * in the app's store. No promotion content is linked into this build: it has no overrides, chooses
 * the default layouts, and its promotion view is an empty container.
 */
public class PromoManager {

    /**
     * Created when the class loads, so every accessor returns this same object without locking.
     */
    private static final PromoManager INSTANCE = new PromoManager();

    private Application application;
    /**
     * Stays empty until attachActivity runs; the stored name is the class name relative to the app
     * package.
     */
    private String activityName = "";

    public static PromoManager getInstance() {
        return INSTANCE;
    }

    public static PromoManager shared() {
        return INSTANCE;
    }

    public static PromoManager getTags() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public boolean isReady() {
        return application != null;
    }

    public boolean isEnabled() {
        return isReady();
    }

    public void attachActivity(Activity activity) {
        activityName = activity.getLocalClassName();
    }

    public String getActivityName() {
        return activityName;
    }

    public String getConfigValue(String key) {
        return MmkvPrefs.getString6(key, "");
    }

    public String getStoredValue(String key) {
        return MmkvPrefs.getString6(key, "");
    }

    public String fetch(String key) {
        return MmkvPrefs.getString6(key, "");
    }

    public int getVersionCode() {
        try {
            // If init was never called, application is null and the call ends in the
            // NullPointerException branch, which returns 0.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return 0;
        }
    }

    public int getScreenOrientation() {
        // The unspecified value leaves the orientation choice to the system.
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public int getMode() {
        return 0;
    }

    public int getLayoutMode() {
        return 0;
    }

    public int getLayoutType() {
        return 0;
    }

    public int getVariant() {
        return 0;
    }

    public int getOrientationPref() {
        return 0;
    }

    public String getUrlOverride() {
        return "";
    }

    public String getTitleOverride() {
        return "";
    }

    public String getDefaultTitleOverride() {
        return "";
    }

    public String getSuffix() {
        return "";
    }

    public String getPromoKey() {
        return "";
    }

    public String getChannel() {
        return "";
    }

    public View createView(Context context, boolean fullScreen) {
        return new FrameLayout(context);
    }

    public View createPromoView(Context context, boolean fullScreen) {
        return createView(context, fullScreen);
    }

    public View inflateView(Context context, boolean fullScreen) {
        return createView(context, fullScreen);
    }
}
