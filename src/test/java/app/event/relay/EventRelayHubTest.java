/*
 * Drives the shared event relay hub, backed by a default relay, with a dynamic-proxy listener that
 * records every callback it receives. A subscription and an unsubscription for one unit are each
 * checked for the exact callbacks they trigger and their order.
 */
package app.event.relay;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.actions.dispatch.listener.TaskListener;
import app.request.state.LoadRequest;

@RunWith(RobolectricTestRunner.class)
public class EventRelayHubTest {

    /** The relay answers a subscription with its load events for that unit, and an unsubscription with its end events. */
    @Test
    public void relayHandsUnitEventsToSubscriber() {
        FragmentActivity owner = Robolectric.setupActivity(FragmentActivity.class);
        List<String> events = new ArrayList<>();
        // The proxy turns each TaskListener call into "method:unit", reading the unit id from the
        // first argument as a LoadRequest; returning null suits callbacks that give no result.
        TaskListener listener = (TaskListener) Proxy.newProxyInstance(TaskListener.class.getClassLoader(),
                new Class<?>[]{TaskListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + ":" + ((LoadRequest) args[0]).getAdUnitId());
                    return null;
                });
        EventRelayHub hub = EventRelayHub.Companion.getInstanceLazy();
        hub.setDelegate(new DefaultEventRelay());

        hub.registerAll(owner, "feed", listener);
        assertEquals(List.of("onTaskCreated:feed", "onTaskStarted:feed", "onTaskQueued:feed", "onTaskReset:feed",
                "onTaskSkipped:feed", "onTaskPaused:feed"), events);
        // Cleared so that the second assertion sees only the events caused by unregisterAll.
        events.clear();
        hub.unregisterAll(owner, "feed", listener);
        assertEquals(List.of("onTaskResumed:feed", "onTaskRetried:feed", "onTaskCompleted:feed",
                "onTaskCancelled:feed"), events);
    }
}
