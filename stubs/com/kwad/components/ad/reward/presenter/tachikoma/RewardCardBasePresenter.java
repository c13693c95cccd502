// Stand-in for the Kuaishou ad SDK's reward-screen TK card presenter base (outside code): the TK presenter base for a
// card; a card is not full-screen unless it says so.
package com.kwad.components.ad.reward.presenter.tachikoma;

public abstract class RewardCardBasePresenter extends RewardBasePresenter {
    public boolean isFullScreenCard() {
        return false;
    }
}
