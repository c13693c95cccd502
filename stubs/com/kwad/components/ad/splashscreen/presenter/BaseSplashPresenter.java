// Stand-in for the Kuaishou ad SDK's splash presenter base (outside code): a presenter whose shared data is the
// splash screen's context.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashHost;
import com.kwad.sdk.mvp.Presenter;

public class BaseSplashPresenter extends Presenter {
    protected SplashHost callerContext;

    @Override
    public void onBind() {
        callerContext = (SplashHost) getCallerContext();
    }
}
