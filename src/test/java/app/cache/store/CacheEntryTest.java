package app.cache.store;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CacheEntryTest {

    /** A record saved a day ago without server time, before a reboot restarted the time since boot, is no fresh one. */
    @Test
    public void recordSavedBeforeRebootIsNotFresh() {
        CacheEntry entry = new CacheEntry();
        entry.setWallClockAtSave(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1));
        entry.setElapsedAtSave(SystemClock.elapsedRealtime() + TimeUnit.HOURS.toMillis(3));

        assertTrue(entry.getAgeMs() >= TimeUnit.DAYS.toMillis(1));
    }
}
