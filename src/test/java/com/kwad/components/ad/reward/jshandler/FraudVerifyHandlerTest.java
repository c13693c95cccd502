package com.kwad.components.ad.reward.jshandler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.webview.JsBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

/** The reward page's anti-fraud verdict, sent through the JS bridge, lands in the reward screen's context. */
@RunWith(RobolectricTestRunner.class)
public class FraudVerifyHandlerTest {
    @Test
    public void verdictOfThePageIsKeptInTheRewardContext() throws Exception {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        JsBridge bridge = new JsBridge(webView);
        RewardPresenterContext context = new RewardPresenterContext();
        bridge.registerHandler(new FraudVerifyHandler(new WeakReference<>(context)));

        // The data's keys are hidden strings (""): the verdict {"": {"": 5}} reads as "not fraud", code 5.
        JSONObject data = new JSONObject().put("", new JSONObject().put("", 5));
        bridge.callAdBridge(new JSONObject().put("action", "").put("data", data.toString()).put("callback", "cb").toString());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, context.fraudStatus);
        assertEquals(5, context.fraudCode);
    }
}
