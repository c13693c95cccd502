// Stand-in for the Kuaishou ad SDK's playable-ad sources (outside code): what opened the playable (its pendant, tapped
// or on its own, or the action bar).
package com.kwad.components.core.playable;

public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO,
    PENDANT_CLICK_AUTO,
    PENDANT_AUTO,
    ACTIONBAR_CLICK
}
