package analytics.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsHooksTest {

    /**
     * The analytics plug-in the host loads (AnalyticsHooks, listed in the service map) starts the event manager;
     * an app event then goes through the manager's worker thread to the subscribers of that event, and the plug-ins
     * waiting for the reporter (such as the attribution channel) are told it is ready.
     */
    @Test
    public void hostStartedHooksDeliverEventsToSubscribers() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        MMKV.initialize(app);
        CountDownLatch ready = new CountDownLatch(1);
        AnalyticsManager.getDefault().registerListener(pkg -> ready.countDown());
        List<String> pairs = new CopyOnWriteArrayList<>();
        CountDownLatch delivered = new CountDownLatch(2);
        AnalyticsManager.getDefault().addCallback("level_up", (key, value) -> {
            pairs.add(key + "=" + value);
            delivered.countDown();
        });

        AnalyticsHooks hooks = new AnalyticsHooks();
        hooks.setup(app, app);
        hooks.attachApplication(app);
        hooks.init(app);
        assertTrue(ready.await(5, TimeUnit.SECONDS));

        HashMap<String, String> params = new HashMap<>();
        params.put("level", "3");
        params.put("mode", "hard");
        EventManager.getInstance().event("other_event", new HashMap<>());
        EventManager.getInstance().event("level_up", params);

        assertTrue(delivered.await(5, TimeUnit.SECONDS));
        assertEquals(2, pairs.size());
        assertTrue(pairs.contains("level=3") && pairs.contains("mode=hard"));
    }
}
