/*
 * Drives a full start to the main screen and then checks several services on the running app. A
 * level-2 notice is shown and closed by its button. The ad facade holds the application and the
 * main screen, and a banner and a feed request both fail with the network's no-ad code. An
 * analytics event logged through the plug-in holder's tracker reaches a callback that was
 * registered for it.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ad.base.AdConfigHolder;
import ad.base.AdManager;
import ad.base.AdManager2;
import ad.base.AdSlot2;
import ad.base.ReportData;
import analytics.event.AnalyticsManager;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import androidx.test.core.app.ApplicationProvider;
import app.cache2.Prefs;
import app.messaging.ConfigStore.ActivityConfig;
import app.notice.dialog.AppSettings;
import app.notice.dialog.NoticeDialog;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.main.activity.MainActivity;
import com.xxz.sjzhfd.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPluginsTest {

    /**
     * After the start on the main screen: a level-2 server notice shows there and its button closes it; the ad facade
     * knows the application and the main screen, and a banner and a feed slot reach the caller's failure step with
     * the network's "no ad"; an event logged through the plug-in holder's tracker reaches its subscriber.
     */
    @Test
    public void theStartHandsTheAppsLifeToTheSdkManagerAndThePlugins() throws Exception {
        // Clearing the consent timestamp makes the splash ask for consent, which
        // followToMainScreen then agrees to.
        Prefs.INSTANCE.setTimestamp(0L);
        Application app = ApplicationProvider.getApplicationContext();
        Activity shown = StartHost.followToMainScreen(StartHost.start(StartHost.launcherActivity(app)));
        assertEquals(MainActivity.class, shown.getClass());

        AppSettings notice = new AppSettings();
        notice.setAppName("Maintenance");
        notice.setLevel(2);
        NoticeDialog.getInstance().showDialog(notice, "{}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping the button must close the dialog, so a level-2 notice here is one that can be
        // dismissed.
        dialog.findViewById(R.id.ena).performClick();
        assertFalse(dialog.isShowing());

        assertSame(app, AdManager.getSharedInstance().getApplication());
        assertSame(shown, AdManager.getSharedInstance().getCurrentActivity());
        List<AdSlot2> failed = new ArrayList<>();
        // Only load-failure status changes are recorded; the other callbacks are left empty so
        // that they add nothing.
        AdManager2.getInstance().setADParamCallback(new AdManager2.ADParamCallback() {
            @Override
            public void onStatusChanged(AdSlot2 slot, int status) {
                if (status == AdSlot2.EVENT_LOAD_FAIL) {
                    failed.add(slot);
                }
            }

            @Override
            public void onNativeLoaded2(AdSlot2 slot) {
            }

            @Override
            public void onClicked2(AdSlot2 slot) {
            }

            @Override
            public void onOpenFail(AdSlot2 slot, AdConfigHolder result, ReportData reportData) {
            }
        });
        for (int type : new int[] {AdSlot2.TYPE_BANNER, AdSlot2.TYPE_NATIVE}) {
            // Each item is described by a JSON string whose type is the slot type's number written
            // as a string and whose code is "unit-" plus that number, for example "unit-" followed
            // by TYPE_BANNER's value.
            AdSlot2 slot = AdManager.getSharedInstance().getAdItem(
                    "{\"key\":\"home\",\"platform\":\"HeadlineAdapter\",\"type\":\"" + type + "\",\"code\":\"unit-" + type + "\"}");
            // openAD returns true when it accepts a request; the load's outcome arrives later
            // through the callback.
            assertTrue(AdManager2.getInstance().openAD(slot, 0, 0, 0, 0));
        }
        // The idle runs the queued load results, after which both requests, banner and feed, must
        // have failed, giving a count of 2.
        StartHost.idle();
        assertEquals(2, failed.size());
        for (AdSlot2 slot : failed) {
            // Each failed slot's debug text must carry TTAdSdk.NO_AD, which ties the failure to
            // the network's no-ad answer rather than to some other error.
            assertTrue(slot.getDebugInfo().contains(String.valueOf(TTAdSdk.NO_AD)));
        }

        // A latch is used because the event may be delivered on another thread, and the await
        // allows it up to five seconds to arrive.
        CountDownLatch delivered = new CountDownLatch(1);
        AnalyticsManager.getDefault().addCallback("level_up", (key, value) -> delivered.countDown());
        HashMap<String, String> params = new HashMap<>();
        params.put("level", "3");
        ActivityConfig.tracker.logEventWithParams(app, "level_up", params);
        assertTrue(delivered.await(5, TimeUnit.SECONDS));
    }
}
