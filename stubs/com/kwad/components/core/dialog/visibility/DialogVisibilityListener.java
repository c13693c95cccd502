// Stand-in for the Kuaishou ad SDK's dialog visibility listener (outside code): told when a dialog over the screen
// shows and goes.
package com.kwad.components.core.dialog.visibility;

public interface DialogVisibilityListener {
    void show();

    void dismiss();
}
