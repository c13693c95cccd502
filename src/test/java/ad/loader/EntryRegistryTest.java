/*
 * Exercises the page-ad registry singleton with two pending banner requests of different priority,
 * plus a splash request that the allowed-types filter rejects. Each request's pending check is a
 * supplier read when the registry selects. Flipping the AtomicBoolean therefore settles the higher
 * request, and the next selection drops it and falls back to the lower one.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.request.state.AdData;
import app.request.state.AdInfo2;

/**
 * The page-ad registry keeps the pending requests of the ad kinds it allows (each schedules its exposure check),
 * offers the one of highest priority, and drops a request once its pending check says it is settled.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryRegistryTest {

    private final EntryRegistry registry = EntryRegistry.getInstance();

    /**
     * The registry is a process-wide singleton, so each test must empty it and reset the allowed
     * types, or entries would leak into later tests.
     */
    @After
    public void clear() {
        for (AdInfo2 entry : new ArrayList<>(registry.getEntries())) {
            registry.removeById(entry.getId());
        }
        registry.setAllowedTypes(Collections.emptyList());
    }

    @Test
    public void keepsAllowedPendingRequestsOffersTheBestAndDropsSettledOnes() {
        Application app = RuntimeEnvironment.getApplication();
        // Scheduling the exposure check needs WorkManager. getInstance throws
        // IllegalStateException when it was never initialised, and the test then initialises it
        // with a default configuration.
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
        registry.setAllowedTypes(List.of("banner"));
        AtomicBoolean settled = new AtomicBoolean(false);
        AdInfo2 low = new AdInfo2(1, new AdData(1, "banner", "unit-1"));
        low.checkPending(() -> false);
        AdInfo2 high = new AdInfo2(5, new AdData(2, "banner", "unit-2"));
        high.checkPending(settled::get);

        assertTrue(registry.addEntry(low));
        assertTrue(registry.addEntry(high));
        assertFalse(registry.addEntry(new AdInfo2(9, new AdData(3, "splash", "unit-3"))));
        assertSame(high, registry.selectBest());

        settled.set(true);
        assertSame(low, registry.selectBest());
        assertEquals(List.of(low), registry.getEntries());
    }
}
