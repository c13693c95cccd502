/*
 * Checks that a bound RewardPresenter relays prefetch results to the listeners added on its screen
 * context. Request counts and errors go through unconditionally, while ready templates go through
 * only when the first ad's adCacheSwitch allows caching. The listener logs each call as a string,
 * so one list assertion covers both the filtering and the order.
 */
package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.core.prefetch.AdPrefetcher;
import com.kwad.components.core.prefetch.PrefetchItem;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward screen's presenter hands the ads it prefetched to the screen's prefetch listeners, only when the first
 * ad asks to be cached; errors always. (A real prefetch stops before the network: the ad cache's name is hidden.)
 */
@RunWith(RobolectricTestRunner.class)
public class RewardPresenterTest {
    /**
     * Builds a one-item prefetch result whose only ad carries the given cache switch; 0 is
     * expected to be dropped and 1 to be passed on.
     */
    private static List<PrefetchItem> answer(int cacheSwitch) {
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.adCacheSwitch = cacheSwitch;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(List.of(info));
        return List.of(new PrefetchItem(template, 0));
    }

    @Test
    public void prefetchedAdsReachTheScreenWhenCacheable() {
        List<String> heard = new ArrayList<>();
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mAdTemplate = new AdTemplate();
        screen.addPrefetchCallback(new AdPrefetcher.PrefetchCallback() {
            @Override
            public void onRequestResult(int templateCount) {
                heard.add("count " + templateCount);
            }

            @Override
            public void onTemplatesReady(List<PrefetchItem> items) {
                heard.add("ads " + items.size());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                heard.add("error " + errorCode);
            }
        });
        RewardPresenter presenter = new RewardPresenter();
        // Binding comes first, so the presenter knows which screen's prefetch listeners to call.
        presenter.bind(screen);

        presenter.onRequestResult(1);
        presenter.onTemplatesReady(answer(0));
        presenter.onTemplatesReady(answer(1));
        presenter.onError(40001, "no ad");

        // Exactly one "ads 1" entry is expected, from answer(1); answer(0) left nothing in the
        // list.
        assertEquals(List.of("count 1", "ads 1", "error 40001"), heard);
    }
}
