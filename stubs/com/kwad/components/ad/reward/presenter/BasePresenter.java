// Stand-in for the Kuaishou ad SDK's reward-screen presenter base (outside code): a presenter whose bound data is the
// reward screen's (mCallerContext), in the activity that shows it.
package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    protected RewardPresenterContext mCallerContext;

    @Override
    public void onBind() {
        super.onBind();
        mCallerContext = (RewardPresenterContext) getCallerContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
