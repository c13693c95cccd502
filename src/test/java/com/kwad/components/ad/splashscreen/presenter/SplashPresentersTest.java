/*
 * Drives the splash presenters with Robolectric against a view tree built by hand. setUp fills a
 * FrameLayout with views under the ids the presenters look up, makes it the activity's content,
 * and places one AdInfo inside the host's template. Each test binds one presenter through bind. It
 * then steers the main looper's clock, the host's visibility helper, sensor events or touch
 * events. Finally it checks view visibility, the countdown, whether the root was detached, and
 * which activity was started.
 */
package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.SplashHost;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The splash screen's skip button and full-screen action bar, bound to a splash ad by the presenter framework. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresentersTest {
    /**
     * Landing page put in the ad's conversion info; a started activity whose data string equals it
     * shows that the ad was opened.
     */
    private static final String PAGE = "https://ad.example/landing";
    private Activity activity;
    private FrameLayout root;
    /**
     * Shared by every bind in a test: presenters read its template and root container, and tests
     * read back its countdown and drive its visibility helper.
     */
    private SplashHost host;
    /**
     * The single ad in the host's template; tests change its fields (switches, matrix info) before
     * binding.
     */
    private AdInfo adInfo;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the content view set
        // below sits in a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        // Plain placeholder views for ids the skip and action-bar presenters look up; only their
        // visibility is checked, so their type does not matter.
        for (int id : new int[]{R.id.ksad_splash_right_top_root, R.id.ksad_splash_left_top_root, R.id.ksad_skip_view_area,
                R.id.ksad_splash_actionbar_full_screen}) {
            add(new View(activity), id);
        }
        add(new TextView(activity), R.id.ksad_splash_preload_right_tips);
        // The countdown writes its text into this SkipView, which the first test reads back.
        add(new SkipView(activity), R.id.ksad_splash_skip_right_view);
        // From here the root's parent is the content frame; a finished splash shows up as the root
        // losing that parent.
        activity.setContentView(root);
        adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
        // The skip countdown starts from these 2 seconds: one visible second later it reads 1, two
        // more and it reaches 0.
        adInfo.adSplashInfo.imageDisplaySecond = 2;
        adInfo.adSplashInfo.countdownShow = 1;
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialType = 2;
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = PAGE;
        host = new SplashHost();
        host.mAdTemplate = new AdTemplate();
        host.mAdTemplate.adInfoList = new ArrayList<>(List.of(adInfo));
        host.mRootContainer = root;
    }

    private void add(View view, int id) {
        view.setId(id);
        root.addView(view);
    }

    /**
     * create(root) must come before bind(host): create hands the presenters the view tree they
     * search for their ids, and bind hands them the host carrying the ad.
     */
    private void bind(Presenter child) {
        Presenter presenter = new Presenter();
        presenter.addPresenter(child);
        presenter.create(root);
        presenter.bind(host);
    }

    @Test
    public void countdownRunsWhileVisibleThenFinishesSplash() {
        bind(new SplashSkipPresenter());
        SkipView skip = root.findViewById(R.id.ksad_splash_skip_right_view);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ksad_skip_view_area).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ksad_splash_preload_right_tips).getVisibility());

        // Three seconds pass before the host is marked visible, and the root is still attached, so
        // the countdown has not run out while hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(activity.findViewById(android.R.id.content), root.getParent());

        // One visible second takes the count from 2 to 1.
        host.visibilityHelper.setVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, host.countdownSecond);
        // While hidden for three seconds the count stays at 1 and the skip view still shows it;
        // the expected text includes a leading space.
        host.visibilityHelper.setVisible(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(" 1", skip.getText().toString());

        // Two more visible seconds bring the count to 0, which finishes the splash and detaches
        // the root.
        host.visibilityHelper.setVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, host.countdownSecond);
        assertNull(root.getParent());
    }

    @Test
    public void tapOnSkipAreaFinishesAtOnce() {
        bind(new SplashSkipPresenter());
        // The click alone finishes the splash; no looper time is needed.
        root.findViewById(R.id.ksad_skip_view_area).performClick();
        assertNull(root.getParent());
    }

    @Test
    public void actionBarShowsByItsSwitchAndOpensTheAd() {
        bind(new FullScreenActionBarPresenter());
        View bar = root.findViewById(R.id.ksad_splash_actionbar_full_screen);
        // With splashShowClickButtonSwitch left unset, the bar stays GONE.
        assertEquals(View.GONE, bar.getVisibility());

        // The presenter is bound again after the switch changes, so the new value is read.
        adInfo.adSplashInfo.splashShowClickButtonSwitch = 1;
        bind(new FullScreenActionBarPresenter());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The click starts an activity whose data is the ad's h5Url.
        bar.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PAGE, opened.getDataString());
    }

    @Test
    public void shakeOpensTheAdOnlyWhileVisible() {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "1", "app");
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is registered with the shadow SensorManager, so a listener can attach
        // to it and shake() has a sensor to send events from.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        FrameLayout shakeRoot = new FrameLayout(activity);
        // shakeRoot starts GONE, so the VISIBLE check below proves the presenter showed it.
        shakeRoot.setVisibility(View.GONE);
        add(shakeRoot, R.id.ksad_shake_root);
        TextView action = new TextView(activity);
        action.setId(R.id.ksad_shake_action);
        shakeRoot.addView(action);
        KsShakeView icon = new KsShakeView(activity);
        icon.setId(R.id.ksad_shake_view);
        shakeRoot.addView(icon);
        AdMatrixInfo.AdInteractionInfo interaction = interaction();
        interaction.shakeInfo = new AdMatrixInfo.ShakeInfo();
        interaction.shakeInfo.subtitle = "Shake to open";
        // shake() later sends an x reading of 30 against this acceleration of 10.
        interaction.shakeInfo.acceleration = 10;

        bind(new SplashShakePresenter());
        // host.onAdShow() followed by one idle of the main looper is enough for the shake root to
        // appear with the subtitle.
        host.onAdShow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, shakeRoot.getVisibility());
        assertEquals("Shake to open", action.getText().toString());
        // A shake while the host is not visible opens nothing.
        shake(sensors);
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());

        // After setVisible(true) the same shake opens the landing page; the one-second idle lets
        // the main-looper work run before the started activity is checked.
        host.visibilityHelper.setVisible(true);
        shake(sensors);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PAGE, shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    /**
     * Builds one accelerometer event with values (30, 0, 0) and hands it to every listener
     * registered on the shadow manager.
     */
    private static void shake(SensorManager sensors) {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{30f, 0f, 0f}).build());
    }

    /**
     * Replaces adMatrixInfo with a fresh chain down to splashInfo.interactionInfo and returns that
     * empty interaction, so callers set only the shake or slide part; any earlier matrix info is
     * discarded.
     */
    private AdMatrixInfo.AdInteractionInfo interaction() {
        adInfo.adMatrixInfo = new AdMatrixInfo();
        adInfo.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        adInfo.adMatrixInfo.adDataV2.splashInfo = new AdMatrixInfo.SplashInfo();
        AdMatrixInfo.AdInteractionInfo interaction = new AdMatrixInfo.AdInteractionInfo();
        adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo = interaction;
        return interaction;
    }

    @Test
    public void longEnoughSlideOpensTheAd() {
        interaction().slideInfo = new AdMatrixInfo.SplashSlideInfo();
        // convertDistance 100: the 40-pixel swipe below falls short and the 400-pixel one goes
        // past it.
        adInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo.convertDistance = 100;
        // Each view the shake-combo presenter looks up is added straight under root as its widget
        // type.
        add(new FrameLayout(activity), R.id.ksad_shake_combo_root);
        add(new KsSlidePopUpView(activity, null), R.id.ksad_shake_combo_slide_popup_view);
        add(new TextView(activity), R.id.ksad_shake_combo_shake_main_text);
        add(new TextView(activity), R.id.ksad_shake_combo_sub_text);
        add(new KsShakeView(activity), R.id.ksad_shake_combo_shake_icon);
        add(new KsSlideArrowView(activity, null), R.id.ksad_shake_combo_slide_arrow_top);
        add(new KsSlideArrowView(activity, null), R.id.ksad_shake_combo_slide_arrow_bottom);
        add(new KsButtonBorderSpreadView(activity, null), R.id.ksad_shake_combo_button_spread);
        add(new ImageView(activity), R.id.ksad_shake_combo_button_background);
        KsSplashSlidePathView path = new KsSplashSlidePathView(activity);
        add(path, R.id.ksad_splash_slideview_root);
        bind(new ShakeComboPresenter());
        shadowOf(Looper.getMainLooper()).idle();

        // A short swipe opens nothing; checking for null also drains the started-activity queue
        // before the long swipe.
        swipe(path, 40f);
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        swipe(path, 400f);
        assertEquals(PAGE, shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }

    /**
     * Dispatches only a DOWN at (10, 10) and an UP 100 ms later at (10, 10 + length), with no MOVE
     * between, so the slide covers exactly length pixels; for example, 400 ends at y = 410.
     */
    private static void swipe(View view, float length) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10f, 10f + length, 0));
    }
}
