/*
 * Checks EndRewardPresenter against a root that holds the icon layout, a hidden reward icon, the
 * deep task view and its countdown text, all under the ids the presenter looks up. The icon's
 * visibility is re-evaluated only in onEndCardShow. The first call, with the default reward state,
 * keeps the icon hidden. After setRewardState(1), a second call shows it. A tap on the icon is
 * expected to open the ad's h5Url and to report one click to the screen.
 */
package com.kwad.components.ad.reward.presenter.end;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/** Once the reward was earned, the end card shows its reward icon; a tap opens the ad's page and tells the screen. */
@RunWith(RobolectricTestRunner.class)
public class EndRewardPresenterTest {
    @Test
    public void rewardIconShowsOnceEarnedAndOpensTheAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        FrameLayout iconLayout = new FrameLayout(activity);
        iconLayout.setId(R.id.ksad_end_reward_icon_layout);
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.ksad_end_reward_icon);
        icon.setVisibility(View.GONE);
        FrameLayout deepTask = new FrameLayout(activity);
        deepTask.setId(R.id.ksad_detail_reward_deep_task_view_playend);
        TextView countDown = new TextView(activity);
        countDown.setId(R.id.ksad_reward_deep_task_count_down_playend);
        root.addView(iconLayout);
        root.addView(icon);
        root.addView(deepTask);
        root.addView(countDown);
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        info.adConversionInfo.h5Url = "https://ad.test/reward";
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        screen.mRootContainer = root;
        AtomicInteger clicks = new AtomicInteger();
        screen.mAdClickListener = clicks::incrementAndGet;
        EndRewardPresenter presenter = new EndRewardPresenter();
        presenter.create(root);
        // Binding alone decides the deep task view's visibility; the ad carries no task data.
        presenter.bind(screen);
        // An ad without a reward task hides the task view.
        assertEquals(View.GONE, deepTask.getVisibility());

        presenter.onEndCardShow();
        // The first end card show uses the default reward state, so the icon stays GONE.
        assertEquals(View.GONE, icon.getVisibility());
        screen.setRewardState(1);
        // The end card show is called again because changing the state by itself does not update
        // the icon.
        presenter.onEndCardShow();
        assertEquals(View.VISIBLE, icon.getVisibility());

        icon.performClick();
        assertEquals("https://ad.test/reward", shadowOf(activity).getNextStartedActivity().getDataString());
        // The click listener is expected to be called exactly once per tap.
        assertEquals(1, clicks.get());
        // Unbinding detaches the presenter from the screen it was bound to.
        presenter.unbind();
    }
}
