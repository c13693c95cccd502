/*
 * Initialises the SDK, reports one extra event through SimpleEventLogger, and reads
 * CommercialLogger's event list. The list must have grown, and its last entry's payload must carry
 * the event name and detail.
 */
package com.kwad.components.core.commercial;

import static org.junit.Assert.assertTrue;

import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.commercial.CommercialLogger;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** An important SDK event reaches the commercial log (always sampled) with its payload. */
@RunWith(RobolectricTestRunner.class)
public class CommercialLogTest {
    @Test
    public void importantEventIsLoggedWithItsPayload() {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "1", "app");
        // The count is taken first because init may already have logged events, so the test checks
        // for growth rather than an exact size.
        int before = CommercialLogger.getEvents().size();
        SimpleEventLogger.reportExtraEvent("install_done", 1234L, 2, "apk", "id-7");

        List<JSONObject> events = CommercialLogger.getEvents();
        assertTrue(events.size() > before);
        // Only the newest event is inspected, since the reported one is appended at the end.
        JSONObject payload = events.get(events.size() - 1).optJSONObject("payload");
        assertTrue(payload.toString(), "install_done".equals(payload.optString("eventName"))
                && "id-7".equals(payload.optString("detail")));
    }
}
