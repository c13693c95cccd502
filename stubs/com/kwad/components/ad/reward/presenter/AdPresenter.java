// Stand-in for the Kuaishou ad SDK's reward-screen ad presenter base (outside code): once bound, it holds the screen's
// ad (mAdTemplate) and the screen whose prefetch listeners it tells (mPrefetchHolder), then attaches (onAttach).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdPresenter extends BasePresenter {
    protected AdTemplate mAdTemplate;
    protected RewardPresenterContext mPrefetchHolder;

    @Override
    public void onBind() {
        super.onBind();
        mAdTemplate = mCallerContext.mAdTemplate;
        mPrefetchHolder = mCallerContext;
        onAttach();
    }

    public void onAttach() {
    }
}
