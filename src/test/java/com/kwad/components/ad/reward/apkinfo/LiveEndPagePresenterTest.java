/*
 * Builds the end-page layout by id inside an outer FrameLayout and fills an AdInfo with an
 * advertiser name and a landing URL. It sets up a RewardPresenterContext on the activity and an
 * AdLivePushEndInfo with display counts and a duration. The presenter is driven in a fixed order
 * (bindView on the outer view, bindData with a template supplier, then updateLiveInfo), after
 * which the action button is clicked. The checks cover the streamer name, both counts as given,
 * and the intent the activity started.
 */
package com.kwad.components.ad.reward.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The live ad's end page shows the streamer and the live's counts; its action button opens the ad's page. */
@RunWith(RobolectricTestRunner.class)
public class LiveEndPagePresenterTest {
    @Test
    public void endPageShowsTheLiveAndOpensTheAdsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout screen = new FrameLayout(activity);
        // The page root carries its own id inside the outer screen view, and the presenter is
        // handed the outer view.
        FrameLayout page = new FrameLayout(activity);
        page.setId(R.id.ksad_live_end_page_layout_root);
        screen.addView(page);
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.ksad_live_end_page_author_icon);
        page.addView(icon);
        // Every text-bearing id, the two bottom buttons included, is a plain TextView;
        // performClick works on any View.
        int[] ids = {R.id.ksad_author_name_txt, R.id.ksad_live_end_detail_watch_person_count,
                R.id.ksad_live_end_detail_like_person_count, R.id.ksad_live_end_detail_watch_time,
                R.id.ksad_live_end_bottom_title, R.id.ksad_live_end_bottom_action_btn, R.id.ksad_live_end_bottom_des_btn};
        for (int id : ids) {
            TextView text = new TextView(activity);
            text.setId(id);
            page.addView(text);
        }
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.advertiserInfo = new AdInfo.AdvertiserInfo();
        // The raw user name is what the author name field shows.
        info.advertiserInfo.rawUserName = "Chef Li";
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        // The URL that the action button's intent is expected to carry.
        info.adConversionInfo.h5Url = "https://ad.test/live";
        RewardPresenterContext context = new RewardPresenterContext();
        // The presenter starts the page from this context, so shadowOf(activity) records the
        // intent.
        context.mContext = activity;
        context.mAdTemplate = new AdTemplate();
        context.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        AdLiveEndResultData.AdLivePushEndInfo live = new AdLiveEndResultData.AdLivePushEndInfo();
        // Counts arrive as ready-made display strings and are shown unchanged.
        live.mDisplayWatchingUserCount = "1.2w";
        live.mDisplayLikeUserCount = "3000";
        // Duration is set so the watch-time field has input; its text is not asserted.
        live.mLiveDuration = 3_725_000L;
        LiveEndPagePresenter presenter = new LiveEndPagePresenter(context);

        presenter.bindView(screen);
        presenter.bindData(() -> context.mAdTemplate);
        // Live info is pushed after both binds, with 0L as the third argument.
        presenter.updateLiveInfo(context, live, 0L);
        // Looked up under the page root, where the loop above placed it.
        page.findViewById(R.id.ksad_live_end_bottom_action_btn).performClick();

        assertEquals("Chef Li", ((TextView) page.findViewById(R.id.ksad_author_name_txt)).getText().toString());
        assertEquals("1.2w", ((TextView) page.findViewById(R.id.ksad_live_end_detail_watch_person_count)).getText().toString());
        assertEquals("3000", ((TextView) page.findViewById(R.id.ksad_live_end_detail_like_person_count)).getText().toString());
        assertEquals("https://ad.test/live", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
