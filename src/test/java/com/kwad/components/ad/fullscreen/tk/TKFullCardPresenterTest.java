package com.kwad.components.ad.fullscreen.tk;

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
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The full-screen card hides while the playable shows, and is taken off the screen when its TK page fails to render. */
@RunWith(RobolectricTestRunner.class)
public class TKFullCardPresenterTest {
    @Test
    public void cardFollowsThePlayableAndLeavesWhenItsPageFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        FrameLayout card = new FrameLayout(activity);
        card.setId(R.id.ksad_js_full_card);
        root.addView(card);
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        screen.mAdResultData = new AdResultData();
        TKFullCardPresenter presenter = new TKFullCardPresenter();
        presenter.create(root);
        presenter.bind(screen);
        assertTrue(screen.fullCardEnabled);

        RewardManager.getInstance().requestShowPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        assertEquals(View.INVISIBLE, card.getVisibility());
        RewardManager.getInstance().closePlayable();
        assertEquals(View.VISIBLE, card.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, card.getVisibility());
        assertFalse(screen.fullCardEnabled);
        presenter.unbind();
    }
}
