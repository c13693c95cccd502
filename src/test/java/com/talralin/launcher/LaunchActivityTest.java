package com.talralin.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.NavigationRouter;
import app.tasks.queue.FragmentCache;
import app.util2.MmkvPrefs;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1";
        NavigationRouter.prepare(app);
    }

    // The intent's mode, path and argument are read under hidden ("") extra names, so one extra carries all three.
    private LaunchActivity launch(String value) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LaunchActivity.class);
        intent.putExtra("", value);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * With no ad or content mode the launcher goes straight to its path: a path the remote config routes to a page
     * leaves the jump marker and hands over (the launcher closes); a path nothing routes keeps it open.
     */
    @Test
    public void routedPathOpensItsPage() {
        MmkvPrefs.putString3("/promo", "/page/promo");
        LaunchActivity routed = launch("/promo");
        assertEquals("/promo", routed.path);
        assertTrue(routed.isFinishing());
        assertEquals(true, FragmentCache.getInstance().take(""));

        assertFalse(launch("/unknown").isFinishing());
    }
}
