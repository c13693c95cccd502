// Stand-in for the Kuaishou ad SDK's video play-state listener (outside code): a video state listener; onStart, the
// name a video view calls as it starts playing, is its play start.
package com.kwad.components.core.video.listener;

public interface VideoPlayStateListener extends VideoStateListener {
    default void onStart() {
        onVideoPlayStart();
    }
}
