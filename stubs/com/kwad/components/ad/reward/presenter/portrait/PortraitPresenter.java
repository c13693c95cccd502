// Stand-in for a part of the Kuaishou ad SDK's own video screen (outside code): the reward screen's portrait card.
// The SDK's video screens are not rebuilt; this part shows nothing and takes no back key.
package com.kwad.components.ad.reward.presenter.portrait;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.BasePresenter;

public class PortraitPresenter extends BasePresenter {
    public BackPressHandleResult handleBackPress() {
        return BackPressHandleResult.NOT_HANDLED;
    }
}
