// Stand-in for the Kuaishou ad SDK's play-end listener base (outside code): told when the video's end page shows
// (onPlayEnd), with a priority among the screen's listeners.
package com.kwad.components.ad.reward.listener;

public abstract class BasePlayEndPageListener implements PlayEndPageListener {
    public int getPriority() {
        return 0;
    }

    public abstract void onPlayEnd();

    @Override
    public final void onPlayEndPageShow() {
        onPlayEnd();
    }
}
