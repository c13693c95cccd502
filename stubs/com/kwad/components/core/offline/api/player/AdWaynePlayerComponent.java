// Stand-in for the Kuaishou ad SDK's player component type (outside code), registered once the player runs.
package com.kwad.components.core.offline.api.player;

public interface AdWaynePlayerComponent {
}
