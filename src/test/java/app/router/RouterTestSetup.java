package app.router;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.tencent.mmkv.MMKV;

/** The store and router a test's pages open through, ready as the app's start makes them. */
public final class RouterTestSetup {

    private RouterTestSetup() {
    }

    public static void prepare(Application app) {
        MMKV.initialize(app);
        // ARouter keys its route cache by the app's version name, which the test package has none of.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        NavigationRouter.prepare(app);
    }
}
