package com.kwad.components.ad.splashscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.SplashHost;
import com.kwad.components.ad.splashscreen.widget.SkipView;
import com.kwad.sdk.R;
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

/** The splash screen's skip button and full-screen action bar, bound to a splash ad by the presenter framework. */
@RunWith(RobolectricTestRunner.class)
public class SplashPresentersTest {
    private static final String PAGE = "https://ad.example/landing";
    private Activity activity;
    private FrameLayout root;
    private SplashHost host;
    private AdInfo adInfo;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        for (int id : new int[]{R.id.ksad_splash_right_top_root, R.id.ksad_splash_left_top_root, R.id.ksad_skip_view_area,
                R.id.ksad_splash_actionbar_full_screen}) {
            add(new View(activity), id);
        }
        add(new TextView(activity), R.id.ksad_splash_preload_right_tips);
        add(new SkipView(activity), R.id.ksad_splash_skip_right_view);
        activity.setContentView(root);
        adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adSplashInfo = new AdInfo.AdSplashInfo();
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

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertSame(activity.findViewById(android.R.id.content), root.getParent());

        host.visibilityHelper.setVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, host.countdownSecond);
        host.visibilityHelper.setVisible(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(" 1", skip.getText().toString());

        host.visibilityHelper.setVisible(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, host.countdownSecond);
        assertNull(root.getParent());
    }

    @Test
    public void tapOnSkipAreaFinishesAtOnce() {
        bind(new SplashSkipPresenter());
        root.findViewById(R.id.ksad_skip_view_area).performClick();
        assertNull(root.getParent());
    }

    @Test
    public void actionBarShowsByItsSwitchAndOpensTheAd() {
        bind(new FullScreenActionBarPresenter());
        View bar = root.findViewById(R.id.ksad_splash_actionbar_full_screen);
        assertEquals(View.GONE, bar.getVisibility());

        adInfo.adSplashInfo.splashShowClickButtonSwitch = 1;
        bind(new FullScreenActionBarPresenter());
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(PAGE, opened.getDataString());
    }
}
