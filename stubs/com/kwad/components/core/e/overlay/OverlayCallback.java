// Stand-in for the Kuaishou ad SDK's overlay listener (outside code): told when the overlay shows and closes.
package com.kwad.components.core.e.overlay;

public interface OverlayCallback {
    void onShown();

    void onDismissed();
}
