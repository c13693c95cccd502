// Stand-in for the Kuaishou ad SDK's callback of an ad's app install (outside code): onInstalled() is called once the
// app is installed, and does nothing unless a subclass overrides it.
package com.kwad.sdk.core.download.deeplink;

public class AppInstallCallback {
    public void onInstalled() {
    }
}
