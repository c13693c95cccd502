/*
 * Checks that the relay hub passes a load request through to a listener's callbacks. A proxy
 * listener records each callback's name with the request's ad unit id. The first registration uses
 * the engine that start-up left in AdManager and expects progress, then failed. The second swaps
 * in an engine proxy that answers LOADED at once and expects resumed, then started. The original
 * engine is put back after the test.
 */
package app.start;

import static org.junit.Assert.assertEquals;

import ad.loader.AdManager;
import ad.loader.StorageEngine;
import androidx.fragment.app.FragmentActivity;
import app.actions.dispatch.listener.TaskListener;
import app.ads.container.ActivityContainer;
import app.event.relay.EventRelayHub;
import app.events.Callback2;
import app.feed.cards.TaggedValue;
import app.request.state.DialogResultCode;
import app.request.state.LoadRequest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLauncherTest {

    /**
     * The engine is captured when the test object is built, before the test replaces it, so
     * restoreEngine can put it back.
     */
    private final StorageEngine engine = AdManager.getInstance().peekValue();

    @After
    public void restoreEngine() {
        AdManager.getInstance().setValue(engine);
    }

    /** After start-up the relay hub's delegate is the request launcher: a subscription with data reaches the
     *  subscriber's steps through the page-ad controller's slots. The start's engine has no ad: its failure slots
     *  (progress, then failed); an ad loaded: its show slot, then its start slot. */
    @Test
    @SuppressWarnings("unchecked")
    public void loadResultsReachTheSubscriber() {
        FragmentActivity owner = Robolectric.setupActivity(FragmentActivity.class);
        List<String> events = new ArrayList<>();
        // Every TaskListener method goes through this handler, which records "name:adUnitId" in
        // call order and returns null; this works only because the first argument of each callback
        // is a LoadRequest.
        TaskListener listener = (TaskListener) Proxy.newProxyInstance(TaskListener.class.getClassLoader(),
                new Class<?>[]{TaskListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + ":" + ((LoadRequest) args[0]).getAdUnitId());
                    return null;
                });

        EventRelayHub.Companion.getInstanceLazy().registerWithTarget(owner, "feed", new ActivityContainer(owner), listener);
        assertEquals(List.of("onTaskProgress:feed", "onTaskFailed:feed"), events);

        events.clear();
        // The fake engine calls its third argument, the result callback, with LOADED before it
        // returns, so the load completes inside registerWithTarget and the events can be read
        // right after.
        AdManager.getInstance().setValue((StorageEngine) Proxy.newProxyInstance(StorageEngine.class.getClassLoader(),
                new Class<?>[]{StorageEngine.class}, (proxy, method, args) -> {
                    ((Callback2<TaggedValue<LoadRequest>>) args[2]).accept(
                            new TaggedValue<>((LoadRequest) args[0], DialogResultCode.LOADED, ""));
                    return null;
                }));
        EventRelayHub.Companion.getInstanceLazy().registerWithTarget(owner, "feed", new ActivityContainer(owner), listener);
        assertEquals(List.of("onTaskResumed:feed", "onTaskStarted:feed"), events);
    }
}
