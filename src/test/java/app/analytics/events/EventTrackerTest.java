/*
 * Checks EventTracker.logEvent with logging on: the last log line ShadowLog captured must hold the
 * event name, a header put into ConfigBuilder and the event's own parameter, and that parameter
 * must not be added to the shared headers.
 */
package app.analytics.events;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import app.logging.core.CacheWorker;
import app.logging.events.ConfigBuilder;

/** The analytics sink: an event goes out with the reported device info as its common parameters. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    /**
     * Resets the shared singletons so later tests see logging off and no brand header.
     */
    @After
    public void tearDown() {
        CacheWorker.get().setEnabled(false);
        ConfigBuilder.getInstance().getHeaders().remove("brand");
    }

    @Test
    public void eventCarriesDeviceInfoAndLeavesTheSharedHeadersAlone() {
        CacheWorker.get().setEnabled(true);
        ConfigBuilder.getInstance().put("brand", "acme");

        new EventTracker().logEvent("click", Collections.singletonMap("slot", "7"));

        String logged = ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg;
        assertTrue(logged, logged.contains("click") && logged.contains("brand=acme") && logged.contains("slot=7"));
        assertFalse(ConfigBuilder.getInstance().getHeaders().containsKey("slot"));
    }
}
