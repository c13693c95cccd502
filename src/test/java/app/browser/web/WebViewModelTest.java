package app.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app page as WebViewFragment sets it up: pages load, back goes back in history, then reports none left. */
@RunWith(RobolectricTestRunner.class)
public class WebViewModelTest {

    @Test
    public void pageLoadsAndBackGoesBackInHistory() {
        WebView webView = new WebView(ApplicationProvider.getApplicationContext());
        WebViewModel viewModel = new WebViewModel();
        viewModel.setupWebView(webView, "", null, false);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getDownloadListener() instanceof DownloadHandler);

        for (String url : new String[] {"http://127.0.0.1/a", "http://127.0.0.1/b"}) {
            webView.loadUrl(url);
            shadowOf(webView).pushEntryToHistory(url); // the engine's part: the page loaded
        }
        assertEquals("http://127.0.0.1/b", webView.getUrl());

        assertTrue(viewModel.goBack(webView));
        assertEquals("http://127.0.0.1/a", webView.getUrl());
        // nothing left to go back to: the fragment closes its screen instead
        assertFalse(viewModel.goBack(webView));
    }
}
