// Stand-in for the Kuaishou ad SDK's TK dialog back-press presenter (outside code): a back key on the dialog goes to
// the dialog's back-press listener, which tells whether it took it.
package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.sdk.mvp.Presenter;

public class BackPressPresenter extends Presenter {
    public boolean onBackPressed() {
        TachikomaDialogParams params = (TachikomaDialogParams) getCallerContext();
        return params != null && params.backPressListener != null && params.backPressListener.handleBackPressed();
    }
}
