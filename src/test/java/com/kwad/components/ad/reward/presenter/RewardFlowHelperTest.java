/*
 * Checks that RewardFlowHelper.handleRewardCheck verifies the reward only when the played time
 * reaches the ad's reward time and the page is ready, and that it finishes the screen's activity
 * in every case. screen() builds a context whose RewardView appends each callback to the events
 * list, so the assertions check both which calls happened and their order. JUnit makes a new
 * instance for each test method, so events starts empty in each test.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardView;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The reward check when the reward screen closes: the reward is earned only once its time was played. */
@RunWith(RobolectricTestRunner.class)
public class RewardFlowHelperTest {
    /**
     * Both contexts built within one test share this list, so the second test sees the entries
     * from both handleRewardCheck calls in call order.
     */
    private final List<String> events = new ArrayList<>();

    private RewardPresenterContext screen(long playedMs) {
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adConversionInfo = new AdInfo.AdConversionInfo();
        info.adRewardInfo = new AdInfo.AdRewardInfo();
        // The cases compare this against playedTime in milliseconds: 15_000 ms earns the reward
        // and 14_999 ms does not.
        info.adRewardInfo.rewardTime = 15;
        RewardPresenterContext context = new RewardPresenterContext();
        context.mAdTemplate = new AdTemplate();
        context.mAdTemplate.adInfoList = new ArrayList<>(Collections.singletonList(info));
        // A real Robolectric activity, so isFinishing() can show whether the check closed the
        // screen.
        context.mContext = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is ready by default; the second test clears the flag to show that readiness is
        // also required.
        context.pageReady = true;
        context.playedTime = playedMs;
        context.rewardView = new RewardView() {
            @Override
            public void onVideoSkipToEnd(long playedTime) {
                events.add("skip " + playedTime);
            }

            @Override
            public void setSkippable(boolean skippable) {
                events.add("skippable " + skippable);
            }

            @Override
            public void onRewardVerify() {
                events.add("reward");
            }
        };
        return context;
    }

    @Test
    public void rewardIsVerifiedOnceTheRewardTimeWasPlayed() {
        RewardPresenterContext context = screen(15_000);
        RewardFlowHelper.handleRewardCheck(context);
        // The reward must be verified before the screen is made unskippable, and the activity
        // still finishes afterwards.
        assertEquals(List.of("reward", "skippable false"), events);
        assertTrue(((Activity) context.mContext).isFinishing());
    }

    @Test
    public void noRewardBeforeTheRewardTimeOrBeforeThePageIsReady() {
        RewardFlowHelper.handleRewardCheck(screen(14_999));
        RewardPresenterContext notReady = screen(20_000);
        notReady.pageReady = false;
        RewardFlowHelper.handleRewardCheck(notReady);
        // Each call adds only "skippable false": 14_999 ms is one millisecond short of 15 s, and
        // 20_000 ms is enough time but the page is not ready.
        assertEquals(List.of("skippable false", "skippable false"), events);
        assertTrue(((Activity) notReady.mContext).isFinishing());
    }
}
