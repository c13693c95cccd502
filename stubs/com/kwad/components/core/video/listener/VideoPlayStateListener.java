// Stand-in for the Kuaishou ad SDK's video play-state listener (outside code).
package com.kwad.components.core.video.listener;

public interface VideoPlayStateListener {
    void onStart();
}
