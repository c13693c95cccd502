/*
 * Checks PlayCardPresenter using a stub VideoPlayController that captures the presenter's progress
 * listener and logs pause and resume calls. setUp gives the ad a show time of 5 s and a threshold
 * of 3 s, then binds the presenter, which registers the listener. The first case feeds progress
 * values by hand: the card appears over a paused video only once playback is past 5 s and more
 * than 3 s remain. Closing the web page hides the card and resumes playback. The second case
 * expects a null card width still to tell the screen that the card was shown.
 */
package com.kwad.components.ad.reward.presenter.playcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardView;
import com.kwad.components.ad.reward.video.VideoPlayController;
import com.kwad.components.core.video.VideoProgressListener;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Past the task's show time, with more than its threshold left, the play card shows over the paused video. */
@RunWith(RobolectricTestRunner.class)
public class PlayCardPresenterTest {
    /**
     * Set by the overridden addProgressListener during bind; it stays null if bind registers no
     * listener.
     */
    private VideoProgressListener progress;
    /**
     * Logs the controller's pause and resume calls in order, so the cases can assert the sequence.
     */
    private final List<String> player = new ArrayList<>();
    private FrameLayout card;
    private RewardPresenterContext screen;
    private PlayCardPresenter presenter;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        card = new FrameLayout(activity);
        card.setId(R.id.ksad_js_task);
        root.addView(card);
        AdInfo info = new AdInfo();
        info.adMatrixInfo = new AdMatrixInfo();
        info.adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
        info.adMatrixInfo.adDataV2.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime = 5;
        info.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime = 3;
        screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        // The overridden methods never use the player, so null is passed to the controller.
        screen.videoPlayController = new VideoPlayController(null) {
            @Override
            public void addProgressListener(VideoProgressListener listener) {
                progress = listener;
            }

            @Override
            public void pause() {
                player.add("pause");
            }

            @Override
            public void resume() {
                player.add("resume");
            }
        };
        presenter = new PlayCardPresenter();
        presenter.create(root);
        presenter.bind(screen);
    }

    @Test
    public void cardShowsOverThePausedVideoAndClosingResumesIt() {
        // At 4 s of 30 s playback has not reached the 5 s show time, so nothing happens.
        progress.onMediaPlayProgress(30_000, 4_000);
        // At 28 s only 2 s remain, which is under the 3 s threshold, so nothing happens.
        progress.onMediaPlayProgress(30_000, 28_000);
        assertTrue(player.isEmpty());
        // At 6 s playback is past the show time and 24 s remain, so the card shows and the video
        // pauses.
        progress.onMediaPlayProgress(30_000, 6_000);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(List.of("pause"), player);

        // Closing the page is expected to undo both effects: the card is hidden and the video
        // resumes.
        presenter.onWebClosed(new WebCloseStatus());
        assertEquals(View.GONE, card.getVisibility());
        assertEquals(List.of("pause", "resume"), player);
        presenter.unbind();
    }

    @Test
    public void cardWidthWithoutPageDataStillTellsTheScreen() {
        List<String> heard = new ArrayList<>();
        screen.rewardView = new RewardView() {
            public void onVideoSkipToEnd(long playedTime) { }
            public void setSkippable(boolean skippable) { }
            public void onRewardVerify() { }
            // Records whether the presenter reports the card as shown to the screen.
            public void notifyPlayCardShown() { heard.add("shown"); }
        };
        // Null page data is still expected to lead to the shown notification.
        presenter.onCardWidthReceived(null);
        assertEquals(List.of("shown"), heard);
    }
}
