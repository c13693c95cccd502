// Stand-in for the Kuaishou ad SDK's native end card of the reward screen (outside code): the end card's place in
// the screen (a view stub or a view group); hide() hides it.
package com.kwad.components.ad.reward.apkinfo;

import android.view.View;

import com.kwad.components.ad.reward.RewardPresenterContext;

public class EndCardPresenter {
    private final RewardPresenterContext context;
    private final View endCardView;

    public EndCardPresenter(RewardPresenterContext context, View endCardView) {
        this.context = context;
        this.endCardView = endCardView;
    }

    public void hide() {
        if (endCardView != null) {
            endCardView.setVisibility(View.GONE);
        }
        context.mEndCardShown = false;
    }
}
