// Stand-in for the Kuaishou ad SDK's ad-dialog listener (outside code): told when the dialog shows and closes.
package com.kwad.components.ad.dialog.callback;

public interface DialogListener {
    void onShow();

    void onClose();
}
