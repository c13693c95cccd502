// Stand-in for the Kuaishou ad SDK's action-bar listener (outside code): told when the reward screen's action bar shows.
package com.kwad.components.ad.reward.presenter.platdetail.actionbar;

import android.view.View;

public interface ActionBarShowListener {
    void onActionBarShown(RewardActionBarControl.ShowActionBarResult showResult, View actionBar);
}
