/*
 * Checks the RewardStateManager singleton. showAd registers an app listener for the unique id
 * "ad-1" and sets the caller context with the given lock flag. It then creates a JsHandler page
 * whose invoke callback records every pushed status, and adds that page as a listener. A verified
 * status set twice is expected to reach the app listener once and the page twice. A locked status
 * must not drop back to NONE. A verified status must reach the app even when no caller context has
 * been set. tearDown resets the singleton and clears the listener, so no state carries over
 * between cases.
 */
package com.kwad.components.ad.reward.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.RewardListenerHolder;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reward status of a reward video: a verified reward reaches the app's listener once and the page each time. */
@RunWith(RobolectricTestRunner.class)
public class RewardStateTest {
    /**
     * Results pushed to the page through its invoke callback, in order.
     */
    private final List<Object> pushed = new ArrayList<>();
    /**
     * Status codes received by the app listener registered for "ad-1".
     */
    private final List<Integer> extraRewards = new ArrayList<>();
    /** The manager holds its pages weakly; the test keeps the page alive while the status is pushed. */
    private JsHandler page;

    @After
    public void tearDown() {
        // The manager is a singleton, so its status, context and listeners must be cleared after
        // each case.
        RewardStateManager.getInstance().reset();
        RewardListenerHolder.setListener("ad-1", null);
    }

    private AdTemplate showAd(boolean statusLocked) {
        AdTemplate template = new AdTemplate();
        template.mUniqueId = "ad-1";
        // The listener is keyed by the same id as the template's mUniqueId, which is how the
        // status finds it.
        RewardListenerHolder.setListener("ad-1", extraRewards::add);
        RewardPresenterContext context = new RewardPresenterContext();
        context.mAdTemplate = template;
        context.mAdResultData = new AdResultData();
        context.setStatusLocked(statusLocked);
        RewardStateManager.getInstance().setCallerContext(context);
        page = new JsHandler() {
            @Override
            public String getKey() {
                return "";
            }
        };
        // invoke gives the page its callback; status pushes arrive through onSuccess.
        page.invoke("{}", new ResponseCallback() {
            @Override
            public void onSuccess(JsonModel result) {
                pushed.add(result);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        RewardStateManager.getInstance().addListener(page);
        return template;
    }

    @Test
    public void verifiedRewardReachesTheAppAndThePage() {
        AdTemplate template = showAd(false);
        RewardStateManager manager = RewardStateManager.getInstance();

        manager.setStatus(template, RewardStatus.STATUS_VERIFIED);
        manager.setStatus(template, RewardStatus.STATUS_VERIFIED);

        // The second VERIFIED reaches the app listener no more than once, but it reaches the page
        // again.
        assertEquals(List.of(RewardStatus.STATUS_VERIFIED), extraRewards);
        assertEquals(2, pushed.size());
        // The page receives the manager's own status object, not a separate copy.
        assertSame(manager.getStatus(), pushed.get(1));
    }

    @Test
    public void lockedStatusIsNotResetToNone() {
        AdTemplate template = showAd(true);
        RewardStateManager manager = RewardStateManager.getInstance();
        manager.setStatus(template, RewardStatus.STATUS_VERIFIED);

        // With the status locked, NONE is expected to leave VERIFIED in place and push nothing
        // new.
        manager.setStatus(template, RewardStatus.STATUS_NONE);

        assertEquals(RewardStatus.STATUS_VERIFIED, manager.getStatus().statusCode);
        assertEquals(1, pushed.size());
    }

    @Test
    public void verifiedRewardBeforeAScreenIsSetReachesTheApp() {
        AdTemplate template = new AdTemplate();
        template.mUniqueId = "ad-1";
        RewardListenerHolder.setListener("ad-1", extraRewards::add);

        // No caller context and no page are set here, yet the app listener still gets the verified
        // code.
        RewardStateManager.getInstance().setStatus(template, RewardStatus.STATUS_VERIFIED);

        assertEquals(List.of(RewardStatus.STATUS_VERIFIED), extraRewards);
    }
}
