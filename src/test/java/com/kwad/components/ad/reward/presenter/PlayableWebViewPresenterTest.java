/*
 * Binds a PlayableWebViewPresenter to a context whose root holds a KsAdWebView and whose ad has a
 * playable URL, with a PlayableController set. It checks that the page loads hidden, fires the
 * client's onPageFinished, and drives show and close through the RewardManager singleton. After
 * unbind, the same request no longer shows the page.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.playable.PlayableSource;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;
import com.kwad.sdk.core.webview.KsAdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward screen loads the ad's playable page hidden; once the page has loaded, a request for the playable (as the
 * playable tips make it) shows it, and closing the playable hides it again.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayableWebViewPresenterTest {
    @Test
    public void loadedPlayableShowsOnRequestAndHidesOnClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        // The presenter finds the web view by this id under the root.
        KsAdWebView webView = new KsAdWebView(activity);
        webView.setId(R.id.ksad_playable_webview);
        root.addView(webView);
        AdInfo info = new AdInfo();
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        // The URL the presenter loads at bind time, checked through the shadow's last loaded URL.
        info.adConversionInfo.playableUrl = "https://play.invalid/game.html";
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        // A playable controller must be set on the context before binding.
        screen.playable = new PlayableController();
        PlayableWebViewPresenter presenter = new PlayableWebViewPresenter();
        presenter.create(root);
        presenter.bind(screen);

        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals("https://play.invalid/game.html", shadowOf(webView).getLastLoadedUrl());
        // Calls the client the presenter installed, marking the page as finished loading.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://play.invalid/game.html");

        // The request goes through the RewardManager singleton, which forwards it to the bound
        // presenter.
        RewardManager.getInstance().requestShowPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The context records the request's source and reports the playable as opened.
        assertEquals(PlayableSource.PENDANT_CLICK_NOT_AUTO, screen.getPlayableSource());
        assertTrue(screen.isPlayableOpened());

        RewardManager.getInstance().closePlayable();
        assertEquals(View.INVISIBLE, webView.getVisibility());
        // Closing clears the recorded source to null.
        assertEquals(null, screen.getPlayableSource());
        // After unbind the presenter no longer acts on requests from the singleton, so the page
        // stays hidden.
        presenter.unbind();
        RewardManager.getInstance().requestShowPlayable(PlayableSource.PENDANT_CLICK_NOT_AUTO);
        assertFalse(webView.getVisibility() == View.VISIBLE);
    }
}
