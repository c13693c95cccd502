// Stand-in for the Kuaishou ad SDK's reward-screen ad presenter base (outside code): once bound, it holds the screen
// whose prefetch listeners it tells (mPrefetchHolder), then attaches (onAttach).
package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class AdPresenter extends BasePresenter {
    protected RewardPresenterContext mPrefetchHolder;

    @Override
    public void onBind() {
        super.onBind();
        mPrefetchHolder = mCallerContext;
        onAttach();
    }

    public void onAttach() {
    }
}
