// Stand-in for the Kuaishou ad SDK's reward-screen navigator (outside code; the pages after the video, the SDK's end
// screens, are not in the app): the screen moves on past the video, that is, it closes.
package com.kwad.components.ad.reward;

public final class RewardNavigator {
    private RewardNavigator() {
    }

    public static void navigateToNext(RewardPresenterContext context) {
        context.finishPage();
    }
}
