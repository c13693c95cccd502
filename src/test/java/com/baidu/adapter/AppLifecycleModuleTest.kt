package com.baidu.adapter

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.lifecycle.tracker.ActivityTracker as AppActivityTracker
import app.lifecycle.tracking.ActivityTracker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLifecycleModuleTest {

    /** Started in the main process, the module hands the activity tracker's callbacks the sync-starting tracker. */
    @Test
    fun initRegistersActivityTrackerInMainProcessOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val callbacks = AppActivityTracker.getInstance().getCallbacks()
        callbacks.removeAll { it === ActivityTracker.getInstance() }
        val module = AppLifecycleModule()
        module.attachBaseContext(app, app, false)
        module.init(app, false)
        assertFalse(callbacks.contains(ActivityTracker.getInstance()))
        module.attachBaseContext(app, app, true)
        module.init(app, true)
        try {
            assertTrue(callbacks.contains(ActivityTracker.getInstance()))
        } finally {
            callbacks.remove(ActivityTracker.getInstance())
        }
    }
}
