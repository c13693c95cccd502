/*
 * Checks EndCallButtonPresenter in portrait orientation. When the end card shows, the right button
 * is expected to be hidden. A click on the left button is expected to start an activity for the
 * ad's h5Url and to call the screen's click listener once. Both buttons are plain TextViews
 * carrying the ids the presenter looks up in the root container.
 */
package com.kwad.components.ad.reward.presenter.end;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The end card's call button (left in portrait) opens the ad's page and tells the screen of the click. */
@RunWith(RobolectricTestRunner.class)
public class EndCallButtonPresenterTest {
    @Test
    public void portraitCallButtonOpensTheAdsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        TextView left = new TextView(activity);
        left.setId(R.id.ksad_end_left_call_btn);
        TextView right = new TextView(activity);
        right.setId(R.id.ksad_end_right_call_btn);
        root.addView(left);
        root.addView(right);
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        info.adConversionInfo.h5Url = "https://ad.test/page";
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        screen.mRootContainer = root;
        // The presenter is expected to treat orientation 1 as the case where the left button is
        // used.
        screen.mScreenOrientation = 1;
        AtomicInteger clicks = new AtomicInteger();
        // The listener only counts calls, so the assertion can show that exactly one click was
        // reported.
        screen.mAdClickListener = clicks::incrementAndGet;
        EndCallButtonPresenter presenter = new EndCallButtonPresenter();
        presenter.create(root);
        presenter.bind(screen);

        presenter.onEndCardShow();
        // The right button is hidden only after onEndCardShow; it was never hidden before that
        // call.
        assertEquals(android.view.View.GONE, right.getVisibility());
        left.performClick();

        // The started intent's data string must equal the h5Url, which shows the click opened the
        // ad's page.
        assertEquals("https://ad.test/page", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(1, clicks.get());
    }
}
