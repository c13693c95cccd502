// Stand-in for the Kuaishou ad SDK's interstitial-screen presenter base (outside code): a presenter whose bound data is
// the interstitial screen's (callerContext), in the activity that shows it. Once bound it runs onBindKit; the screen
// tells it when it is paused and resumed.
package com.kwad.components.ad.interstitial.tailframe;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.kwad.sdk.mvp.Presenter;

public class InterstitialBasePresenter extends Presenter {
    protected InterstitialPresenter callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (InterstitialPresenter) getCallerContext();
        onBindKit();
    }

    public void onBindKit() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
