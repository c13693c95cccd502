// Stand-in for the Kuaishou ad SDK's dialog callback interface (outside code).
package com.kwad.sdk.components;

public interface DialogCallback {
    boolean isHideNavigationBar();

    void callbackDialogDismiss();
}
