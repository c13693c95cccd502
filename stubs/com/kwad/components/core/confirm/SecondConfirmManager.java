// Stand-in for the Kuaishou ad SDK's second-confirm state (outside code): whether a confirm dialog is on screen, so a
// second click does not open another one.
package com.kwad.components.core.confirm;

public final class SecondConfirmManager {
    private static final SecondConfirmManager INSTANCE = new SecondConfirmManager();
    private volatile boolean showing;

    public static SecondConfirmManager getInstance() {
        return INSTANCE;
    }

    public void markShowing() {
        showing = true;
    }

    public void markDismissed() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
