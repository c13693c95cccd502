// Stand-in for the Kuaishou ad SDK's app-download helper of an ad (outside code): it keeps the listeners of the app
// download's state. The SDK's download manager that would start the download and report its state is not in the app.
package com.kwad.components.core.download.apk;

import com.kwad.sdk.core.download.deeplink.SimpleDownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApkDownloadHelper {
    private final List<SimpleDownloadListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SimpleDownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SimpleDownloadListener listener) {
        listeners.remove(listener);
    }
}
