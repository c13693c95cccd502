/*
 * Checks TailFramePresenter against a root holding a hidden TailFrameView, a DetailVideoView and
 * an end card root, found by their ids. After the SDK is initialised and the presenter is bound,
 * notifyPlayEndPageShow is expected to show the tail frame without marking it skipped or finishing
 * the activity. A click on the tail frame's last child is expected to finish the activity.
 * Unbinding is expected to hide the tail frame again.
 */
package com.kwad.components.ad.reward.presenter.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.widget.tailframe.TailFrameView;
import com.kwad.components.core.video.DetailVideoView;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** When the reward video ends the tail frame shows; its close button closes the reward screen. */
@RunWith(RobolectricTestRunner.class)
public class TailFramePresenterTest {
    @Test
    public void tailFrameShowsAtPlayEndAndItsCloseEndsTheScreen() {
        // The SDK is initialised with a demo app id before any views or presenters are created.
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "90010", "Demo app");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        TailFrameView tailFrame = new TailFrameView(activity);
        tailFrame.setId(R.id.ksad_video_tail_frame);
        tailFrame.setVisibility(View.GONE);
        DetailVideoView video = new DetailVideoView(activity);
        video.setId(R.id.ksad_video_player);
        FrameLayout endCard = new FrameLayout(activity);
        endCard.setId(R.id.ksad_reward_jinniu_end_card_root);
        root.addView(tailFrame);
        root.addView(video);
        root.addView(endCard);
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        AdInfo info = new AdInfo();
        info.adMaterialInfo = new AdInfo.AdMaterialInfo();
        // An empty but non-null feature list, so the presenter has material info that contains no
        // features.
        info.adMaterialInfo.materialFeatureList = new ArrayList<>();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.appName = "Demo game";
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        TailFramePresenter presenter = new TailFramePresenter();
        presenter.create(root);
        presenter.bind(screen);

        // The play-end notification goes through the screen context, which reaches the presenter
        // registered at bind.
        screen.notifyPlayEndPageShow();
        assertEquals(View.VISIBLE, tailFrame.getVisibility());
        assertFalse(screen.mTailFrameSkipped);
        assertFalse(activity.isFinishing());

        // The tail frame's last child is clicked as its close control; this is expected to finish
        // the activity.
        tailFrame.getChildAt(tailFrame.getChildCount() - 1).performClick();
        assertTrue(activity.isFinishing());
        presenter.unbind();
        // Unbinding restores GONE, so a later bind starts with the tail frame hidden.
        assertEquals(View.GONE, tailFrame.getVisibility());
    }
}
