/* Stand-in for the bridge to an external host engine (that engine can't be had): it keeps the listener; no host calls come. */
package com.external.bridge;

public final class ExternalBridge {
    public interface Listener {
    }

    private static Listener listener;

    private ExternalBridge() {
    }

    public static synchronized void setListener(Listener l) {
        listener = l;
    }
}
