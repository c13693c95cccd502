// Stand-in for the Kuaishou ad SDK's video player type (outside code): a player says which media player it runs on.
package com.kwad.sdk.core.video.player;

public interface Player {
    int getMediaPlayerType();
}
