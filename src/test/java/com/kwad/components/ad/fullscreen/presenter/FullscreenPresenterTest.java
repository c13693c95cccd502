package com.kwad.components.ad.fullscreen.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.kwad.components.ad.fullscreen.FullscreenHost;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardRenderResult;
import com.kwad.components.core.host.HostContext;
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

/** With TK rendering switched off the full-screen ad is drawn the default way; a dialog over it is tracked. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenPresenterTest {
    @Test
    public void drawsTheDefaultScreenWithoutTkAndTracksDialogs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        FrameLayout playLayout = new FrameLayout(activity);
        playLayout.setId(R.id.ksad_reward_play_layout);
        root.addView(playLayout);
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
        adInfo.adMaterialInfo = new AdInfo.AdMaterialInfo();
        adInfo.adMaterialInfo.materialFeatureList = new ArrayList<>();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(adInfo));
        screen.mAdResultData = new AdResultData();
        screen.setRenderResult(RewardRenderResult.FULLSCREEN_TK);
        FullscreenHost host = new FullscreenHost();
        host.adTemplate = screen.mAdTemplate;

        FullscreenPresenter presenter = new FullscreenPresenter(new HostContext(), root, host, screen);
        presenter.create(root);
        presenter.bind(screen);
        assertEquals(RewardRenderResult.DEFAULT, screen.renderResult);
        assertFalse(presenter.onBackPressed());

        presenter.show();
        assertTrue(screen.isDialogShowing());
        presenter.dismiss();
        assertFalse(screen.isDialogShowing());
        presenter.unbind();
    }

    @Test
    public void recordsPlayCompleteWhenTheEndPageShows() {
        RewardPresenterContext screen = new RewardPresenterContext();
        FullscreenPresenter presenter = new FullscreenPresenter(new HostContext(), null, null, screen);
        presenter.bind(screen);
        screen.notifyPlayEndPageShow();
        assertTrue(screen.mIsPlayComplete);
    }
}
