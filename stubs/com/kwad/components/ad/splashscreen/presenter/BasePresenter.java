// Stand-in for the Kuaishou ad SDK's splash interaction presenter base (outside code): a presenter over the splash
// screen's context; once bound, a shake or slide piece finds its views, binds the ad and readies its shake detector.
package com.kwad.components.ad.splashscreen.presenter;

import com.kwad.components.ad.splashscreen.SplashCallback;
import com.kwad.components.ad.splashscreen.SplashHost;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    protected SplashHost splashHost;

    @Override
    public void onBind() {
        splashHost = (SplashHost) getCallerContext();
        if (this instanceof SplashCallback) {
            SplashCallback callback = (SplashCallback) this;
            callback.initView();
            callback.bindAdData();
            callback.initShakeDetector();
        }
    }
}
