// Stand-in for the Kuaishou ad SDK's null-safe calls of a download progress listener (outside code).
package com.kwad.sdk.export.proxy;

public final class AdHttpResponseHelper {
    private AdHttpResponseHelper() {
    }

    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseStart();
        }
    }

    // Whether the listener asks to stop the download.
    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long soFar, long total) {
        return listener != null && listener.onResponseProgress(soFar, total);
    }

    public static void notifyResponseEnd(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onResponseEnd();
        }
    }
}
