/*
 * Checks EndCloseButtonPresenter in two setups built by endCard(). endCard() makes a fresh
 * activity, a close button that starts hidden, and an ad with the given operation type and
 * play-complete flag. It then binds the presenter and shows the end card. With type 2 the button
 * is expected to appear, and a click finishes the activity after setting skippable to false once.
 * With type 1 and play complete the button stays hidden, and once a playable source is set a click
 * goes to RewardManager's playable listeners instead of closing the screen.
 */
package com.kwad.components.ad.reward.presenter.end;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardView;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The reward screen's end card shows its close button; the button closes the screen, or the playable over it. */
@RunWith(RobolectricTestRunner.class)
public class EndCloseButtonPresenterTest {
    private Activity activity;
    private View closeButton;
    private RewardPresenterContext screen;
    /**
     * Collects every setSkippable argument, so the assertion also shows it was called exactly
     * once.
     */
    private final List<Boolean> skippableSet = new ArrayList<>();

    private EndCloseButtonPresenter endCard(int operationType, boolean playComplete) {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        closeButton = new View(activity);
        closeButton.setId(R.id.ksad_end_close_btn);
        // The button starts GONE, so a VISIBLE result can only come from the presenter.
        closeButton.setVisibility(View.GONE);
        root.addView(closeButton);
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.adOperationType = operationType;
        screen = new RewardPresenterContext();
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        screen.mContext = activity;
        screen.mIsPlayComplete = playComplete;
        screen.rewardView = new RewardView() {
            @Override
            public void onVideoSkipToEnd(long playedTime) {
            }

            @Override
            public void setSkippable(boolean skippable) {
                skippableSet.add(skippable);
            }

            @Override
            public void onRewardVerify() {
            }
        };
        EndCloseButtonPresenter presenter = new EndCloseButtonPresenter();
        presenter.create(root);
        presenter.bind(screen);
        // Visibility is decided when the end card shows, so this call must come after bind.
        presenter.onEndCardShow();
        return presenter;
    }

    @Test
    public void closeButtonShowsAndClosesTheScreen() {
        endCard(2, true);
        assertEquals(View.VISIBLE, closeButton.getVisibility());
        closeButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(List.of(false), skippableSet);
    }

    @Test
    public void appAdPlayedToItsEndKeepsTheButtonHiddenAndAClickClosesTheOpenPlayable() {
        endCard(1, true);
        assertEquals(View.GONE, closeButton.getVisibility());

        AtomicInteger hidden = new AtomicInteger();
        PlayableListener listener = hidden::incrementAndGet;
        // RewardManager is a singleton, so the listener is removed right after the click to keep
        // it out of other tests.
        RewardManager.getInstance().addPlayableListener(listener);
        // With a playable source set, the click is expected to reach the playable listener once
        // and leave the activity running.
        screen.setPlayableSource(PlayableSource.PENDANT_AUTO);
        closeButton.performClick();
        RewardManager.getInstance().removePlayableListener(listener);
        assertEquals(1, hidden.get());
        assertFalse(activity.isFinishing());
    }
}
