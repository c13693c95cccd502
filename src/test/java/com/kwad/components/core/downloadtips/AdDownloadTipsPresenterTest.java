/*
 * Opens the tips dialog through AdDialog.showIfPossible and then acts as the page by calling the
 * web view's JsBridge directly. A tips-position call with height 40 and bottom margin 10 must move
 * the card down by 50. A swipe call of type 1 must hide the card and dismiss the dialog.
 */
package com.kwad.components.core.downloadtips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.kwad.components.core.webview.JsBridge;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The download-tips dialog shows its web card (AdDownloadTipsPresenter) with the config's page; the page places the
 * card through the tips-position call, and a swipe hides the card and closes the dialog, which releases the card.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDownloadTipsPresenterTest {
    @Test
    public void pageCallsPlaceAndCloseTheTipsCard() {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "90010", "Demo app");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog.Config config = new AdDialog.Builder().setAdTemplate(new AdTemplate())
                .setUrl("https://tips.invalid/card.html").build();

        assertTrue(AdDialog.showIfPossible(activity, config));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The web card is looked up in the dialog's own views; it must be visible and must have
        // loaded the config's URL.
        KsAdWebView webView = dialog.findViewById(R.id.ksad_download_tips_web_card_webView);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("https://tips.invalid/card.html", shadowOf(webView).getLastLoadedUrl());

        // The bridge is taken from the JavaScript interfaces registered on the shadow WebView, so
        // calls enter exactly as a page would send them.
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("");
        // The data field is itself a JSON string inside the request, which is why its quotes are
        // escaped twice.
        bridge.callAdBridge("{\"action\":\"tipsPosition\",\"data\":\"{\\\"height\\\":40,\\\"bottomMargin\\\":10}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Translation 50 = height 40 + bottomMargin 10.
        assertEquals(50f, webView.getTranslationY(), 0f);

        bridge.callAdBridge("{\"action\":\"swipe\",\"data\":\"{\\\"type\\\":1}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, webView.getVisibility());
        assertFalse(dialog.isShowing());
    }
}
