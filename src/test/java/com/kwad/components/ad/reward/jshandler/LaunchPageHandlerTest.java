package com.kwad.components.ad.reward.jshandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** A playable page asks, through the JS bridge, to move on: the reward video is skipped to its end. */
@RunWith(RobolectricTestRunner.class)
public class LaunchPageHandlerTest {
    @Test
    public void playablePageClosesTheRewardVideo() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(webView);
        RewardPresenterContext context = new RewardPresenterContext();
        context.mAdTemplate = new AdTemplate();
        AtomicInteger skipped = new AtomicInteger();
        context.pageCallbacks.add(skipped::incrementAndGet);
        bridge.registerHandler(new LaunchPageHandler(webView.getContext(), context));

        // The data's key is a hidden string (""): {"": true} reads as a playable page.
        String data = new JSONObject().put("", true).toString();
        bridge.callAdBridge(new JSONObject().put("action", "").put("data", data).put("callback", "cb").toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(context.isClosed);
        assertEquals(1, skipped.get());
    }
}
