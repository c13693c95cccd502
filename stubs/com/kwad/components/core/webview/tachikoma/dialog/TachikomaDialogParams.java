// Stand-in for the Kuaishou ad SDK's TK dialog parameters (outside code): what a TK dialog hands its presenters: the
// activity, the dialog and its root view, the ad answer, the template, the close button, the dialog callback, the
// caller's TK loader, the back-press listener, the dialog lifecycle and the time already shown. release() drops them.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.Activity;

import com.kwad.components.core.webview.tachikoma.TachikomaLoader;
import com.kwad.components.core.webview.tachikoma.lifecycle.DialogLifecycle;
import com.kwad.components.offline.api.tk.model.StyleTemplate;
import com.kwad.sdk.components.DialogCallback;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.widget.KSFrameLayout;

public class TachikomaDialogParams {
    public Activity mActivity;
    public TachikomaDialog dialogFragment;
    public KSFrameLayout rootLayout;
    public AdResultData mAdResultData;
    public String templateId;
    public StyleTemplate styleTemplate;
    public boolean closeButtonVisible;
    public DialogCallback adCallback;
    public TachikomaLoader tkLoader;
    public TachikomaDialog.BackPressListener backPressListener;
    public DialogLifecycle dialogLifecycle;
    public long elapsedTime;

    public void setAdResultData(AdResultData adResultData) {
        this.mAdResultData = adResultData;
    }

    public void release() {
        mActivity = null;
        dialogFragment = null;
        rootLayout = null;
        adCallback = null;
        tkLoader = null;
        backPressListener = null;
        dialogLifecycle = null;
    }
}
