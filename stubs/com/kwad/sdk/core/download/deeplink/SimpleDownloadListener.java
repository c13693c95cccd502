// Stand-in for the Kuaishou ad SDK's listener of an app download's state (outside code): each state has a callback,
// which does nothing unless a subclass overrides it.
package com.kwad.sdk.core.download.deeplink;

public abstract class SimpleDownloadListener {
    public void onIdle() {
    }

    public void onDownloadStarted() {
    }

    public void onProgressUpdate(int progress) {
    }

    public void onPaused(int progress) {
    }

    public void onDownloadFinished() {
    }

    public void onDownloadFailed() {
    }

    public void onInstalled() {
    }
}
