// Stand-in for the Kuaishou ad SDK's reward-screen render result (outside code): how the screen is drawn.
package com.kwad.components.ad.reward;

public enum RewardRenderResult {
    DEFAULT,
    LIVE_TK,
    TK_IMAGE,
    FULLSCREEN_TK
}
