// Stand-in for the Kuaishou ad SDK's remote-config service under its other package (outside code): the
// download-notification switches.
package com.kwad.sdk.service.components;

public interface IntentFlagService {
    boolean isProgressTextEnabled();

    int getProgressStyle();
}
