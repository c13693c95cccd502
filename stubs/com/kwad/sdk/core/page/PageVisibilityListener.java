// Stand-in for the Kuaishou ad SDK's page visibility listener (outside code).
package com.kwad.sdk.core.page;

public interface PageVisibilityListener {
    void onPageVisible();

    void onPageHidden();
}
