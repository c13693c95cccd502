// Stand-in for the Kuaishou ad SDK's video player base (outside code).
package com.kwad.sdk.core.video.player;

public abstract class BasePlayer implements Player {
}
