/*
 * Checks that CallBtnPresenter shows the call button only after the video has played for the ad's
 * show duration. A ShadowMediaPlayer is registered with a 30 s media file, prepared and wrapped in
 * the screen's VideoPlayController. After resume, the main looper is advanced in two steps: at
 * 2000 ms the button is still hidden, and at 3500 ms it is visible. A tap is then expected to open
 * the ad's h5Url.
 */
package com.kwad.components.ad.reward.presenter.platdetail.callbtn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.video.VideoPlayController;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The reward video's call button shows once the video passed the ad's show time; a tap opens the ad's page. */
@RunWith(RobolectricTestRunner.class)
public class CallBtnPresenterTest {
    @Test
    public void callButtonShowsAfterTheShowTimeAndOpensTheAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView button = new TextView(activity);
        button.setId(R.id.ksad_detail_call_btn);
        button.setVisibility(View.GONE);
        root.addView(button);
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        // Treated in seconds: 3 s falls between the 2 s check, where the button is hidden, and the
        // 3.5 s check, where it shows.
        info.adBaseInfo.adShowDuration = 3;
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        info.adConversionInfo.h5Url = "https://ad.test/call";
        // Robolectric's MediaInfo takes the duration and the preparation delay: 30 s of media that
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("reward.mp4"), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("reward.mp4");
        // The player must be prepared before the controller can resume playback.
        player.prepare();
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        screen.videoPlayController = new VideoPlayController(player);
        CallBtnPresenter presenter = new CallBtnPresenter();
        presenter.create(root);
        presenter.bind(screen);

        screen.videoPlayController.resume();
        // idleFor advances the main looper's clock, so playback progress is posted without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.GONE, button.getVisibility());
        // Adding 1500 ms makes 3500 ms in total, past the 3 s show time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertEquals("https://ad.test/call", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
