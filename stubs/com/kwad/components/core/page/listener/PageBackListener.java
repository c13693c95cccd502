// Stand-in for the Kuaishou ad SDK's landing-page back listener (outside code): told when the page's back button is hit.
package com.kwad.components.core.page.listener;

public interface PageBackListener {
    void onPageBack();
}
