/* Stand-in for the Java side of the app's native response bridge (its native library can't be had): it keeps the listener; no native responses come. */
package com.ads.response;

public final class ResponseBridge {
    public interface ResponseListener {
    }

    private static ResponseListener listener;

    private ResponseBridge() {
    }

    public static synchronized void setListener(ResponseListener l) {
        listener = l;
    }
}
