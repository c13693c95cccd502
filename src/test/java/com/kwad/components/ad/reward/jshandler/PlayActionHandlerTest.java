/*
 * Registers a PlayActionHandler on a JsBridge over a WebView, then sends the same log call twice,
 * first with the playActionEnabled app config off and then on. After each call it checks whether
 * the reward context has opened the playable. The config lives in the HostKeywordProvider
 * singleton, so the value switched on here would outlive the test without the reset after it.
 */
package com.kwad.components.ad.reward.jshandler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.core.config.HostKeywordProvider;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The playable card reports its play event through the JS bridge: the reward screen opens the playable. */
@RunWith(RobolectricTestRunner.class)
public class PlayActionHandlerTest {
    /**
     * The singleton's app config persists across tests in the process, so it is turned back off
     * after each test.
     */
    @After
    public void resetConfig() throws Exception {
        HostKeywordProvider.getInstance().updateAppConfig(new JSONObject().put("playActionEnabled", false));
    }

    @Test
    public void playEventOpensThePlayableWhenTheConfigAllowsIt() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(webView);
        WebCardPresenter card = new WebCardPresenter();
        card.adTemplate = new AdTemplate();
        RewardPresenterContext context = new RewardPresenterContext();
        // The handler gets the reward context, a session string, 0, and the card, whose template
        // is set so it is non-null.
        bridge.registerHandler(new PlayActionHandler(context, "session", 0, card));
        // The play event's key is a hidden string (""): {"": 18} reads as the play event.
        String data = new JSONObject().put("actionType", 140).put("payload", new JSONObject().put("", 18)).toString();
        // The bridge call is a JSON string with action, data (itself a JSON string) and callback.
        String call = new JSONObject().put("action", "log").put("data", data).put("callback", "cb").toString();

        bridge.callAdBridge(call);
        // Lets any main-looper work the call posts within 1.5 seconds run before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // With the config off, the same event leaves the playable closed.
        assertFalse(context.isPlayableOpened());

        // Only the config changes between the two calls; the call string is reused.
        HostKeywordProvider.getInstance().updateAppConfig(new JSONObject().put("playActionEnabled", true));
        bridge.callAdBridge(call);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(context.isPlayableOpened());
    }
}
