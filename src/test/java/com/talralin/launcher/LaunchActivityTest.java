package com.talralin.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ad.loader.ConfigStore;
import app.events.UiState;
import app.request.state.CacheStore;
import app.router.RouterTestSetup;
import app.tasks.queue.FragmentCache;
import app.util2.MmkvPrefs;

/** The ad config, once in, lives on (the app never takes it back): this runs in the start's sandbox (native graphics),
 * away from the splash ad page's own test, which waits for a config that never comes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        RouterTestSetup.prepare(app);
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
     * In ad mode the launcher first shows the splash ad page; with the ad config in, the page loads its ad, and the
     * start's engine has none: the page comes off and the launcher goes on to its path. A path the remote config
     * routes to a page leaves the jump marker and hands over (the launcher closes); with no mode, a path nothing
     * routes keeps it open.
     */
    @Test
    public void adStepThenRoutedPathOpensItsPage() {
        ConfigStore.getInstance().getEntryLiveData().setValue(UiState.Companion.createWithPayload(new CacheStore()));
        MmkvPrefs.putString3("ad", "/page/promo");
        LaunchActivity routed = launch("ad");
        assertEquals("ad", routed.path);
        assertNull(routed.getSupportFragmentManager().findFragmentById(android.R.id.content));
        assertTrue(routed.isFinishing());
        assertEquals(true, FragmentCache.getInstance().take(""));

        assertFalse(launch("/unknown").isFinishing());
    }
}
