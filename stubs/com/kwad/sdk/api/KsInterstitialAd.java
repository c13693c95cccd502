// Stand-in for the Kuaishou ad SDK's public interstitial-ad type (outside code): the listener the app hands in to hear
// what the interstitial does.
package com.kwad.sdk.api;

public interface KsInterstitialAd {
    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();
    }
}
