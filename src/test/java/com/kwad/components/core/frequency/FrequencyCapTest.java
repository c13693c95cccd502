/*
 * Tests the show-frequency rules two ways. After SDK init, FrequencyStore.checkFrequency allows a
 * first show and refuses an immediate second one. FrequencyInfo.shouldShow, given an interval in
 * hours and a maximum count, is tried with a last show 25 hours ago.
 */
package com.kwad.components.core.frequency;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.KsAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The show-frequency cap: an ad may show once, then not again within the interval or past the count. */
@RunWith(RobolectricTestRunner.class)
public class FrequencyCapTest {
    private static final long HOUR = 60L * 60L * 1000L;

    @Test
    public void secondShowWithinTheIntervalIsRefused() {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "1", "app");
        assertTrue(FrequencyStore.checkFrequency(RuntimeEnvironment.getApplication()));
        assertFalse(FrequencyStore.checkFrequency(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void afterTheIntervalTheCountDecides() {
        FrequencyInfo underCap = new FrequencyInfo();
        // 25 hours is past the 24-hour interval and a count of 1 is under 3, so showing is
        // allowed.
        underCap.lastShowTime = System.currentTimeMillis() - 25 * HOUR;
        underCap.showCount = 1;
        assertTrue(underCap.shouldShow(24, 3));

        FrequencyInfo overCap = new FrequencyInfo();
        overCap.lastShowTime = System.currentTimeMillis() - 25 * HOUR;
        // The interval has passed here too, but a count of 4 is over 3, so showing is refused.
        overCap.showCount = 4;
        assertFalse(overCap.shouldShow(24, 3));
    }
}
