/* Stand-in for the Java side of the app's native event bridge (its native library can't be had): it keeps the listener; no native events come. */
package com.velraria.info;

public final class NativeBridge {
    public interface EventListener {
    }

    private static EventListener listener;

    private NativeBridge() {
    }

    public static synchronized void setListener(EventListener l) {
        listener = l;
    }
}
