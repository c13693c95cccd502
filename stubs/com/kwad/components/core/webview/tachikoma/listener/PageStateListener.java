// Stand-in for the Kuaishou ad SDK's page-state listener (outside code): told when the screen's orientation changed.
package com.kwad.components.core.webview.tachikoma.listener;

public interface PageStateListener {
    void onOrientationChanged();
}
