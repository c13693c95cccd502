/* Stand-in for the Java side of the app's native stats bridge (its native library can't be had): it keeps the listener; no native responses come. */
package com.adapter.kuaishou;

public final class NativeStatsBridge {
    public interface ResponseListener {
    }

    private static ResponseListener listener;

    private NativeStatsBridge() {
    }

    public static synchronized void setResponseListener(ResponseListener l) {
        listener = l;
    }
}
