// Stand-in for the Kuaishou ad SDK's reward-screen view base (outside code): a view over its root that is bound to the
// ad it shows.
package com.kwad.components.ad.reward.apkinfo;

import android.view.ViewGroup;

public abstract class BaseRewardView {
    protected RewardViewData data;

    public final void bind(RewardViewData data) {
        bindData(data);
    }

    public void bindData(RewardViewData data) {
        this.data = data;
    }

    public abstract ViewGroup getRootView();
}
