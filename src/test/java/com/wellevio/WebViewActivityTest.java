package com.wellevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import com.xxz.sjzhfd.R;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static WebViewActivity open(String url) {
        Context context = ApplicationProvider.getApplicationContext();
        // The extras' names are hidden strings, so the page reads its address under the empty name.
        Intent intent = new Intent(context, WebViewActivity.class).putExtra("", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /** The browser loads the address it is started with; the page's bridge reports a reward and a jump as results. */
    @Test
    public void loadsPageAndBridgeReportsResults() {
        WebViewActivity activity = open("https://example.org/game.html");
        ShadowWebView web = Shadows.shadowOf((WebView) activity.findViewById(R.id.ll_));
        assertEquals("https://example.org/game.html", web.getLastLoadedUrl());

        WebViewActivity.JsBridge bridge = (WebViewActivity.JsBridge) web.getJavascriptInterface("");
        ShadowActivity shadow = Shadows.shadowOf((Activity) activity);
        bridge.giveReward("{\"coins\":5}");
        assertEquals(WebViewActivity.RESULT_REWARD, shadow.getResultCode());
        assertEquals("{\"coins\":5}", shadow.getResultIntent().getStringExtra(""));

        bridge.jumpTo("https://example.org/next.html");
        assertEquals(WebViewActivity.RESULT_JUMP, shadow.getResultCode());
        assertEquals("https://example.org/next.html", shadow.getResultIntent().getStringExtra(""));
    }

    /** A page opened from a file loads, but its script may reach neither other files nor other origins. */
    @Test
    public void filePageScriptStaysInItsPage() {
        WebViewActivity activity = open("file:///android_asset/help.html");
        WebView web = activity.findViewById(R.id.ll_);
        assertEquals("file:///android_asset/help.html", Shadows.shadowOf(web).getLastLoadedUrl());
        WebSettings settings = web.getSettings();
        assertTrue(settings.getAllowFileAccess());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
    }

    /** Without an address the browser closes. */
    @Test
    public void closesWithoutAddress() {
        Context context = ApplicationProvider.getApplicationContext();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(context, WebViewActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
