// Stand-in for the Kuaishou ad SDK's reward-screen presenter base (outside code): a presenter whose bound data is the
// reward screen's (mCallerContext, also named rewardContext and mPresenterContext) with its ad (mAdTemplate), in the activity that shows it.
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    protected RewardPresenterContext mCallerContext;
    protected AdTemplate mAdTemplate;
    protected RewardPresenterContext rewardContext;
    protected RewardPresenterContext mPresenterContext;

    @Override
    public void onBind() {
        super.onBind();
        mCallerContext = (RewardPresenterContext) getCallerContext();
        rewardContext = mCallerContext;
        mPresenterContext = mCallerContext;
        mAdTemplate = mCallerContext.mAdTemplate;
    }

    // Adds a part; with attach, a part added after this one was created and bound is created and bound at once.
    public void addPresenter(Presenter presenter, boolean attach) {
        addPresenter(presenter);
        if (attach && getRootView() != null) {
            presenter.create(getRootView());
            if (getCallerContext() != null) {
                presenter.bind(getCallerContext());
            }
        }
    }

    // Told when the screen's view goes.
    public void onViewDestroy() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
