/*
 * Drives the APK download dialog against a local mock server that serves the ad's APK URL, polling
 * the main looper until the dialog's status text shows an expected label. It covers a completed
 * download, a 404 that is retried from the button, and a finished file that is no valid package.
 * That last case is checked by counting the package-added receivers registered before and after
 * the download.
 */
package app.jalsavo.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xxz.sjzhfd.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.jalsavo.sdk.core.ad.AdInfo2;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ApkDownloadDialogTest {

    private final MockWebServer server = new MockWebServer();
    private ApkDownloadDialog dialog;
    private AdInfo2 ad;

    @Before
    public void setUp() throws Exception {
        server.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new ApkDownloadDialog(activity, R.style.zx7);
        dialog.show();
        ad = new AdInfo2(activity);
        ad.setTittle("Game");
        ad.setApkUrl(server.url("/game.apk").toString());
        dialog.setData(ad, Collections.singletonList(ad), false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The advertised app downloads with its progress shown, then offers to install. */
    @Test
    public void downloadShowsProgressThenInstall() {
        // The body is 64 KiB of zero bytes; once the install label shows, the progress bar must
        // read 100.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024])));
        ad.downApk();

        assertEquals("安装", awaitStatus("安装"));
        assertEquals(100, dialog.progressBar.getProgress());
        assertEquals("Game", ((TextView) dialog.findViewById(R.id.lqx)).getText().toString());
    }

    /** A failed download says so, and a tap on the button downloads again. */
    @Test
    public void failedDownloadIsRetriedFromTheButton() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        ad.downApk();
        assertEquals("下载失败", awaitStatus("下载失败"));

        server.enqueue(new MockResponse().setBody("apk"));
        // The tap starts a new download that takes the second queued response; a request count of
        // 2 confirms that it went out.
        dialog.container.performClick();
        assertEquals("安装", awaitStatus("安装"));
        assertEquals(2, server.getRequestCount());
    }

    /** A finished file that is no readable app leaves no install watcher registered behind it. */
    @Test
    public void unreadableApkLeavesNoInstallWatcher() throws Exception {
        int before = installWatchers();
        server.enqueue(new MockResponse().setBody("apk"));
        ad.downApk();
        assertEquals("安装", awaitStatus("安装"));
        // Gives background work up to 25 rounds of 20 ms, about half a second, to register a
        // watcher; if one appears, the loop stops early and the assertion below fails.
        for (int i = 0; i < 25 && installWatchers() == before; i++) {
            Thread.sleep(20);
        }
        assertEquals(before, installWatchers());
    }

    /**
     * Counts the receivers registered on the application whose filter includes
     * ACTION_PACKAGE_ADDED.
     */
    private static int installWatchers() {
        int count = 0;
        for (ShadowApplication.Wrapper w : shadowOf((Application) RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            count += w.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED) ? 1 : 0;
        }
        return count;
    }

    /**
     * Polls at most 200 times, idling the main looper and sleeping 20 ms each round, about four
     * seconds in all. It returns whatever status text is current, so a mismatch shows the last
     * status seen; an interrupt ends the wait.
     */
    private String awaitStatus(String expected) {
        for (int i = 0; i < 200 && !expected.contentEquals(dialog.statusText.getText()); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        return dialog.statusText.getText().toString();
    }
}
