// Stand-in for a part of the Kuaishou ad SDK's own video screen (outside code): the reward screen's title bar. The SDK's video
// screens and player are not rebuilt; this part binds to the screen and shows nothing.
package com.kwad.components.ad.reward.presenter;

public class TitleBarPresenter extends BasePresenter {
}
