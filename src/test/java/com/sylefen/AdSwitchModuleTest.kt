/*
 * Checks that AdSwitchModule.init adds an ad filter to the shared ConfigStore only when started in
 * the main process, and that the added filter's test gives false for a banner ad while the session
 * flag is off.
 */
package com.sylefen

import ad.loader.ConfigStore
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.request.state.AdData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSwitchModuleTest {

    /** Started in the main process, the module adds the ad filter, which lets ads through while the session flag is off. */
    @Test
    fun initAddsAdFilterThatPassesAdsWhileFlagIsOff() {
        val filters = ConfigStore.getInstance().filters
        val before = filters.size
        // Passing false leaves the filter list unchanged, so only the second init adds one.
        AdSwitchModule().init(ApplicationProvider.getApplicationContext<Application>(), false)
        assertEquals(before, filters.size)
        AdSwitchModule().init(ApplicationProvider.getApplicationContext<Application>(), true)
        val filter = filters.last()
        // The filter is removed in finally because ConfigStore is a singleton; a leftover filter
        // would carry into other tests.
        try {
            assertEquals(before + 1, filters.size)
            assertFalse(filter.test(AdData(1, "banner", "unit-1")))
        } finally {
            ConfigStore.getInstance().removeFilter(filter)
        }
    }
}
