// Stand-in for the Kuaishou ad SDK's splash interaction callback (outside code): the steps of a splash screen's shake
// or slide piece, which its presenter base and the splash screen's context run.
package com.kwad.components.ad.splashscreen;

public interface SplashCallback {
    void initView();

    void bindAdData();

    void initShakeDetector();

    void showShakeView();

    void startAnimation();

    void reportAdExposure();

    void startShakeDetect();

    void pauseShakeDetect();

    void stopShakeDetect();

    void updateSubText(int clickAction, String guideText);
}
