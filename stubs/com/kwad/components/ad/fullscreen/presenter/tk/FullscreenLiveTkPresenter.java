// Stand-in for the Kuaishou ad SDK's full-screen live ad TK card (outside code): the reward TK card on the
// full-screen screen.
package com.kwad.components.ad.fullscreen.presenter.tk;

import com.kwad.components.ad.reward.presenter.tachikoma.RewardTkCardPresenter;

public class FullscreenLiveTkPresenter extends RewardTkCardPresenter {
}
