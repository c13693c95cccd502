/*
 * Builds the tips view (root with icon and text) under an AdBaseFrameLayout, binds a
 * PlayableTipsPresenter to a context on that root, and registers a PlayableListener with the
 * RewardManager singleton. It then signals an action bar of height 100 as shown and checks the
 * tips' bottom margin. Next it shows the tips, taps them, and checks they hide and request the
 * playable. Last, it shows them again and checks that the play-end page hides them. The listener
 * is removed at the end because the singleton keeps it.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardManager;
import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.listener.PlayableListener;
import com.kwad.components.ad.reward.listener.PlayableShowCallback;
import com.kwad.components.ad.reward.presenter.platdetail.actionbar.RewardActionBarControl;
import com.kwad.components.core.playable.PlayableSource;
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

/** The playable tips sit above the action bar once it shows; a tap hides them and asks for the playable. */
@RunWith(RobolectricTestRunner.class)
public class PlayableTipsPresenterTest {
    @Test
    public void tipsFollowTheActionBarAndATapOpensThePlayable() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        FrameLayout tips = new FrameLayout(activity);
        tips.setId(R.id.ksad_playable_pre_tips_root);
        // Starts hidden, so visibility after show can be checked.
        tips.setVisibility(View.GONE);
        ImageView icon = new ImageView(activity);
        // The ids use the R names exactly as they are spelled.
        icon.setId(R.id.ksad_playabel_pre_tips_icon);
        TextView text = new TextView(activity);
        text.setId(R.id.ksad_playabel_pre_tips_text);
        tips.addView(icon);
        tips.addView(text);
        root.addView(tips);
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        // The presenter works inside the screen's root container.
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        // One empty AdInfo so the template has an ad to read.
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(new AdInfo()));
        List<PlayableSource> asked = new ArrayList<>();
        // Records the source of each playable request; hiding is ignored.
        PlayableListener playable = new PlayableListener() {
            @Override
            public void onHidePlayable() {
            }

            @Override
            public void onShowPlayable(PlayableSource source, PlayableShowCallback callback) {
                asked.add(source);
            }
        };
        RewardManager.getInstance().addPlayableListener(playable);
        // Created on the root, then bound to the screen; this order gives the presenter its views
        // before the data.
        PlayableTipsPresenter presenter = new PlayableTipsPresenter(new RewardController());
        presenter.create(root);
        presenter.bind(screen);

        View bar = new View(activity);
        // Margin layout params with height 100 give the bar the height the tips must clear.
        bar.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        // The tips' bottom margin becomes the bar's height plus the tips' own margin dimension:
        // 100 plus that dimension.
        screen.actionBarControl.onActionBarShown(RewardActionBarControl.ShowActionBarResult.SHOW_NATIVE, bar);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.ksad_reward_playable_pre_tips_margin_bottom);
        assertEquals(100 + margin, ((ViewGroup.MarginLayoutParams) tips.getLayoutParams()).bottomMargin);

        // Shown with false as the argument.
        presenter.show(false);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // A tap hides the tips and asks once, with the non-auto pendant-click source.
        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(List.of(PlayableSource.PENDANT_CLICK_NOT_AUTO), asked);

        presenter.show(false);
        // The play-end page hides tips that are still showing.
        screen.notifyPlayEndPageShow();
        assertEquals(View.GONE, tips.getVisibility());
        presenter.unbind();
        // Unbinds and removes the listener from the singleton so later tests get no extra
        // requests.
        RewardManager.getInstance().removePlayableListener(playable);
    }
}
