// Stand-in for the Kuaishou ad SDK's video state listener (outside code): what a screen's video player tells its
// listeners while it plays (start, progress in milliseconds, end, error).
package com.kwad.components.core.video.listener;

public interface VideoStateListener {
    void onVideoPlayStart();

    void onVideoPlayProgress(long time);

    void onVideoPlayEnd();

    void onVideoPlayError();
}
