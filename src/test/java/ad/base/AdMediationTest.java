/*
 * Robolectric tests that drive the ad facade from app start to a slot's end, with every status
 * event gathered into one list by the callback that startFacade installs. Each test builds slots
 * from JSON configs through the shared registry, then either calls openAD or drives a platform
 * loader directly. Most then idle the main looper so posted callbacks run before the event
 * sequence, the slot state or the registry's hold on the slot is checked.
 */
package ad.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.adapter.BaiduAdAdapter;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.bidding.ActionItem;
import ad.bidding.AdInitializer;
import ad.bidding.InterstitialAdManager;
import ad.bidding.SplashAdManager;
import app.ads.manager.AdSdkManager;

/**
 * The ad facade takes an ad config, makes its slot and hands it to the adapter of the slot's platform; the
 * slot's events come back to the facade's status callbacks. Adapter names and ad types are hidden strings
 * (empty at run time): the slot of platform "" goes to the first adapter (Baidu), whose type dispatch
 * answers a load error, and whose close of an empty type dismisses the feed ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMediationTest {

    /**
     * Status codes in arrival order; JUnit makes a new test object per method, so each test starts
     * with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * Runs the start sequence with the SDK manager before the facade at attach and at activity
     * create, then resumes, so that later calls find an application and a current activity.
     */
    private AdManager2 startFacade() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().applicationAttachBaseContext(app, app);
        AdManager2 facade = AdManager2.getInstance();
        facade.applicationAttachBaseContext(app, app);
        facade.applicationOnCreate(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getInstance().activityOnCreate(activity);
        facade.activityOnCreate(activity);
        facade.activityOnResume(activity);
        facade.setADParamCallback(new AdManager2.ADParamCallback() {
            @Override
            public void onStatusChanged(AdSlot2 slot, int status) {
                events.add(status);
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
        return facade;
    }

    @Test
    public void configuredSlotGoesToItsPlatformAdapterAndItsEventsReachTheFacade() {
        AdManager2 facade = startFacade();
        AdManager registry = AdManager.getSharedInstance();
        assertTrue(registry.getAdapter("") instanceof BaiduAdAdapter);

        // Loading the source starts the platform SDK, which AdInitializer's static flag records.
        registry.loadAdSource("", "app-7");
        assertTrue(AdInitializer.initialized);

        AdSlot2 slot = registry.getAdItem("{\"key\":\"home\",\"platform\":\"\",\"code\":\"unit-1\",\"price\":\"20\"}");
        assertSame(slot, registry.getAdItemById(slot.getId()));
        // openAD answers true because the slot was handed on. The load error arrives without
        // idling, so the state is already failed.
        assertTrue(facade.openAD(slot, 0, 0, 0, 0));
        assertEquals(AdSlot2.STATE_FAILED, slot.getState());
        assertEquals(List.of(AdSlot2.EVENT_LOAD_FAIL), events);

        // Closing adds a close event after the load failure and removes the slot from the
        // registry, so its id no longer resolves.
        facade.closeMSGAD(slot);
        assertEquals(List.of(AdSlot2.EVENT_LOAD_FAIL, AdSlot2.EVENT_CLOSE), events);
        assertNull(registry.getAdItemById(slot.getId()));
    }

    @Test
    public void headlineBannerSlotGoesThroughItsLoaderAndTheNetworksNoAdReachesTheFacade() {
        AdManager2 facade = startFacade();
        AdSlot2 slot = AdManager.getSharedInstance().getAdItem(
                "{\"key\":\"home\",\"platform\":\"HeadlineAdapter\",\"type\":\"3\",\"code\":\"unit-2\"}");
        assertTrue(facade.openAD(slot, 0, 0, 0, 0));
        // The loader reports through the main looper, so the no-ad result appears only after
        // idling; the slot's debug info keeps the network's NO_AD code.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdSlot2.EVENT_LOAD_FAIL), events);
        assertTrue(slot.getDebugInfo().contains(String.valueOf(TTAdSdk.NO_AD)));
    }

    @Test
    public void headlineSplashShowsItsOverlayAndTheNetworksNoAdDismissesIt() {
        AdManager2 facade = startFacade();
        Activity activity = AdManager.getSharedInstance().getCurrentActivity();
        AdSlot2 slot = AdManager.getSharedInstance().getAdItem(
                "{\"key\":\"start\",\"platform\":\"HeadlineAdapter\",\"type\":\"1\",\"code\":\"unit-3\"}");
        assertTrue(facade.openAD(slot, 0, 0, 0, 0));
        // The splash overlay is attached as soon as the slot is opened; idling delivers the no-ad,
        // which removes the overlay and destroys the slot.
        assertNotNull(activity.findViewById(R.id.gv8));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.gv8));
        assertEquals(AdSlot2.DESTROYED, slot.getState());
    }

    @Test
    public void baiduInterstitialThatTheNetworkDoesNotFillFailsItsLoad() {
        startFacade();
        AdSlot2 slot = AdManager.getSharedInstance().getAdItem("{\"key\":\"home\",\"code\":\"unit-4\"}");
        // Drives the interstitial loader directly without openAD; after the failure nothing is
        // cached under the key that slot.reportPayResult() returns.
        InterstitialAdManager plaque = new InterstitialAdManager();
        plaque.loadAd(slot);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(AdSlot2.EVENT_LOAD_FAIL), events);
        assertNull(plaque.adCache.get(slot.reportPayResult()));
    }

    @Test
    public void eachOfTwoBaiduSplashesLoadingAtOnceHearsItsOwnNoAd() {
        startFacade();
        AdSlot2 first = AdManager.getSharedInstance().getAdItem("{\"key\":\"start\",\"code\":\"unit-5\"}");
        AdSlot2 second = AdManager.getSharedInstance().getAdItem("{\"key\":\"start\",\"code\":\"unit-6\"}");
        // One loader takes both slots before the looper runs, so each slot needs its own listener;
        // both end failed, with neither no-ad landing on the other slot.
        ActionItem splash = new ActionItem();
        splash.loadAd(first);
        splash.loadAd(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdSlot2.STATE_FAILED, first.getState());
        assertEquals(AdSlot2.STATE_FAILED, second.getState());
    }

    @Test
    public void baiduSplashLoadedAgainAfterTheFirstClosedShowsOnTheScreen() {
        startFacade();
        ViewGroup content = AdManager.getSharedInstance().getLayout("");
        // The first load fails and leaves the content layout empty; the second load attaches the
        // manager's root view to that same layout, so a failed splash does not block the next.
        SplashAdManager.getInstance().loadSplash("unit-7", "app-7", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, content.getChildCount());
        SplashAdManager.getInstance().loadSplash("unit-7", "app-7", "");
        assertSame(content, SplashAdManager.getInstance().rootView.getParent());
    }

    @Test
    public void loadWithADelayIsDispatchedOnceTheDelayIsOver() {
        startFacade();
        BaseAd adapter = new BaseAd() {
            @Override
            public void checkAD(AdSlot2 callback) {
            }

            @Override
            public String getName() {
                return "delayed";
            }
        };
        // With a delay set, loadAD defers the dispatch; idling three seconds covers it, after
        // which the type "other" reports a load failure.
        adapter.setDelayLoadAdTime(1);
        AdSlot2 slot = AdManager.getSharedInstance().getAdItem("{\"key\":\"home\",\"type\":\"other\"}");
        adapter.loadAD(slot);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(List.of(AdSlot2.EVENT_LOAD_FAIL), events);
    }

    @Test
    public void slotOfAPlatformWithNoAdapterFailsToShow() {
        AdManager2 facade = startFacade();
        AdSlot2 slot = AdManager.getSharedInstance().getAdItem("{\"key\":\"home\",\"platform\":\"other\"}");
        // openAD still answers true for a platform with no adapter, but the failure arrives as a
        // show failure and the slot never becomes ready.
        assertTrue(facade.openAD(slot, 0, 0, 0, 0));
        assertEquals(List.of(AdSlot2.EVENT_SHOW_FAIL), events);
        assertFalse(slot.isReady());
    }
}
