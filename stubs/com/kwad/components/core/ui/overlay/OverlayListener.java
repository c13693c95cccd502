// Stand-in for the Kuaishou ad SDK's overlay listener (outside code): told when the overlay on screen goes away.
package com.kwad.components.core.ui.overlay;

public interface OverlayListener {
    void onDismiss();
}
