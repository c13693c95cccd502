/*
 * Checks that two presenters drive the same TK card view. RewardTkDerivedPresenter shows the card
 * and enables the page when bound. It hides the card while RewardManager shows a playable and
 * shows it again when the playable closes. Running the main looper delivers the card page's
 * failure: the card is hidden, pageEnabled is cleared, and closing a playable no longer brings the
 * card back. RewardTkCardPresenter, bound to the same screen, is expected to show the card and
 * then hide it on the same failure.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reward screen's TK cards show over the video, step aside for the playable, and leave when their page fails. */
@RunWith(RobolectricTestRunner.class)
public class RewardTkPresentersTest {
    @Test
    public void cardsFollowThePlayableAndLeaveWhenTheirPageFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        FrameLayout card = new FrameLayout(activity);
        card.setId(R.id.ksad_js_reward_card);
        // The card starts GONE, so VISIBLE after bind can only come from the presenter.
        card.setVisibility(View.GONE);
        root.addView(card);
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        // An empty AdInfo and AdResultData give the card's page no ad data.
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(new AdInfo()));
        screen.mAdResultData = new AdResultData();
        RewardTkDerivedPresenter derived = new RewardTkDerivedPresenter();
        derived.create(root);
        derived.bind(screen);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertTrue(screen.pageEnabled);

        // RewardManager is a singleton, so the playable request reaches the presenter that was
        // registered on bind.
        RewardManager.getInstance().requestShowPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        assertEquals(View.GONE, card.getVisibility());
        RewardManager.getInstance().closePlayable();
        assertEquals(View.VISIBLE, card.getVisibility());

        // Queued main-thread work runs here, and that is where the page failure is handled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(screen.pageEnabled);
        // After the failure, closing a playable must not show the card again.
        RewardManager.getInstance().closePlayable();
        assertEquals(View.GONE, card.getVisibility());
        // The first presenter is unbound before the second is bound to the same card and screen.
        derived.unbind();

        RewardTkCardPresenter full = new RewardTkCardPresenter();
        full.create(root);
        full.bind(screen);
        assertEquals(View.VISIBLE, card.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.getVisibility());
        full.unbind();
    }
}
