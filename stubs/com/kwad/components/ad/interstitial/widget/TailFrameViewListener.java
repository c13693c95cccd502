// Stand-in for the Kuaishou ad SDK's interstitial card listener (outside code): what the card view tells the screen:
// its touch container once made, clicks on the card's areas (each area its own call), the close button, sound and
// touch switches.
package com.kwad.components.ad.interstitial.widget;

import com.kwad.sdk.widget.KSFrameLayout;

public interface TailFrameViewListener {
    void onContainerCreated(KSFrameLayout ksFrameLayout);

    void onClickArea29();

    void onClickArea85();

    void onSecondaryClickArea85();

    void onClickArea53();

    void onClickArea30();

    void onClickArea31();

    void onClickArea32();

    void onClickArea15();

    void onClickArea16();

    void onClickArea17();

    void onClickArea35();

    void onCloseClick();

    void onContentClick();

    void onClickArea39();

    void onVideoSoundChanged(boolean isVideoSoundEnable);

    void onTouchableChanged(boolean touchable);
}
