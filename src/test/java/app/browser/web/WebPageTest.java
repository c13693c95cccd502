package app.browser.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.webpage.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/** A screen opens a URL through the URL launcher: the page screen takes its title and loads it; back goes back in history, then closes. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void launcherOpensThePageScreenWhichLoadsTheUrl() {
        AdReporter.report(ApplicationProvider.getApplicationContext(),
                new AdReporter.AdEvent("http://127.0.0.1/page", "Title", "", "", false));
        android.content.Intent started = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<WebPageActivity> controller = Robolectric.buildActivity(WebPageActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Title", controller.get().getTitle().toString());
        WebView webView = controller.get().findViewById(com.xxz.sjzhfd.R.id.web_view);
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());

        // back goes back in the page's history, then closes the screen
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/page");
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1/next");
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertEquals("http://127.0.0.1/page", webView.getUrl());
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    /** The page's link-checking client lets a web link load (it blocked every link with a scheme). */
    @Test
    public void whitelistClientLetsWebLinksLoad() {
        WebViewModel model = new WebViewModel();
        WebView webView = new WebView(ApplicationProvider.getApplicationContext());
        assertFalse(model.new WhitelistWebViewClient(null).shouldOverrideUrlLoading(webView, "https://127.0.0.1/next"));
    }
}
