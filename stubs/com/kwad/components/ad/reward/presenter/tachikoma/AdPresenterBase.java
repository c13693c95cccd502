// Stand-in for the Kuaishou ad SDK's reward-screen card presenter base (outside code): once created it finds the
// card's view (playCardView, the view of getTaskViewId()) in the screen's root; once bound it holds the reward screen
// (rewardContext).
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.view.View;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.mvp.Presenter;

public class AdPresenterBase extends Presenter {
    protected RewardPresenterContext rewardContext;
    protected View playCardView;

    public int getTaskViewId() {
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        playCardView = findViewById(getTaskViewId());
    }

    @Override
    public void onBind() {
        super.onBind();
        rewardContext = (RewardPresenterContext) getCallerContext();
    }
}
