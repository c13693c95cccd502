// Stand-in for the Kuaishou ad SDK's page visibility listener (outside code): told when a tracked view comes on screen
// and when it leaves it.
package com.kwad.sdk.core.visible;

public interface PageVisibleListener {
    void onPageVisible();

    void onPageInvisible();
}
