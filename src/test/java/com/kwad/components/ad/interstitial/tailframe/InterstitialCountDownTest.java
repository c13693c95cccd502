/*
 * Each test fills the shared AdInfo, binds a CountDownPresenter to the InterstitialPresenter built
 * in setUp, then moves the main looper's clock with idle and checks the recorded listener events,
 * whether adPage still shows, and the next started activity. The image tests depend on a countdown
 * that outlasts autoCloseTime: with a setting of 3, nothing fires after 3 seconds but the close
 * has happened by 5. The video test moves the countdown by hand through the single
 * VideoStateListener the countdown registers on the screen.
 */
package com.kwad.components.ad.interstitial.tailframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kwad.components.ad.interstitial.JsonConverter;
import com.kwad.components.ad.interstitial.widget.TailFrameView2;
import com.kwad.components.core.video.listener.VideoStateListener;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The interstitial's countdown, bound on the interstitial screen's data: when it runs out the landing page opens and the ad closes. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialCountDownTest {
    private static final String PAGE = "https://ad.example/landing";
    private Activity activity;
    private FrameLayout root;
    private AdInfo adInfo;
    private InterstitialPresenter screen;
    /**
     * Listener callbacks in call order; the assertions compare the whole list, so any extra
     * callback such as a show or click fails them.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() drives the activity to resumed, so the root set below is attached and can start
        // activities.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
        adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        // The image tests keep type 2; the video test switches it to 1 before binding.
        adInfo.adMaterialInfo.materialType = 2;
        // An empty list rather than null, so code iterating the features finds none.
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        // The URL that assertLandingPageOpenedAndClosed expects as the started intent's data.
        adInfo.adConversionInfo.h5Url = PAGE;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(List.of(adInfo));
        screen = new InterstitialPresenter();
        screen.setAdTemplate(template);
        screen.container = new TailFrameView2(activity);
        root.addView(screen.container);
        // The page is shown before binding so the tests can check that the countdown's end stops
        // it showing.
        screen.adPage = new JsonConverter(activity);
        screen.adPage.show();
        screen.adInteractionListener = new KsInterstitialAd.AdInteractionListener() {
            public void onAdClicked() { events.add("click"); }
            public void onAdShow() { events.add("show"); }
            public void onAdClosed() { events.add("closed"); }
            public void onPageDismiss() { events.add("dismiss"); }
            public void onSkippedAd() { events.add("skip"); }
        };
    }

    /**
     * The countdown is a child of a parent Presenter, which is created on root before it is bound
     * to the screen. The child is returned so tests can pause and resume it.
     */
    private CountDownPresenter bind() {
        CountDownPresenter countDown = new CountDownPresenter();
        Presenter presenter = new Presenter();
        presenter.addPresenter(countDown);
        presenter.create(root);
        presenter.bind(screen);
        return countDown;
    }

    /**
     * Advances the paused main looper's clock, running every posted task that falls due within the
     * given seconds.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Expects exactly one "closed" event, the page dismissed, and an activity started for PAGE; if
     * nothing was started the intent is null and the test fails there.
     */
    private void assertLandingPageOpenedAndClosed() {
        assertEquals(List.of("closed"), events);
        assertFalse(screen.adPage.isShowing());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAGE, page.getDataString());
    }

    @Test
    public void imageAdCountsDownItsAutoCloseTimeThenOpensItsPage() {
        adInfo.adInsertScreenInfo.autoCloseTime = 3;
        bind();
        // Three seconds with autoCloseTime 3 is not yet enough to close.
        idle(3);
        assertTrue(events.isEmpty());
        assertTrue(screen.adPage.isShowing());
        // Five seconds in total, and by now the countdown has closed the ad.
        idle(2);
        assertLandingPageOpenedAndClosed();
        // Five more seconds still leave a single event, so the countdown does not fire a second
        // time.
        idle(5);
        assertEquals(1, events.size());
    }

    @Test
    public void imageAdCountdownHoldsWhilePausedAndGoesOnAfterResume() {
        adInfo.adInsertScreenInfo.autoCloseTime = 3;
        CountDownPresenter countDown = bind();
        // Paused before the clock moves, so ten seconds pass with no close at all.
        countDown.onPause();
        idle(10);
        assertTrue(events.isEmpty());
        countDown.onResume();
        // After resuming, the same five seconds as in the unpaused test finish the countdown.
        idle(5);
        assertLandingPageOpenedAndClosed();
    }

    @Test
    public void videoAdCountsWithPlaybackAndClosesWhenItEnds() {
        adInfo.adMaterialInfo.materialType = 1;
        bind();
        // For a video the countdown hooks into playback through exactly one listener.
        assertEquals(1, screen.videoListeners.size());
        VideoStateListener listener = screen.videoListeners.get(0);
        listener.onVideoPlayProgress(2000);
        // Ten seconds of clock after a progress report still close nothing, so the video's
        // countdown does not run on the clock.
        idle(10);
        assertTrue(events.isEmpty());
        // The end of playback closes at once, with no idle needed.
        listener.onVideoPlayEnd();
        assertLandingPageOpenedAndClosed();
    }
}
