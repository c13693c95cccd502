// Stand-in for the Kuaishou ad SDK's push-ad dialog (outside code): a dialog over the given context for a push ad, whose
// content the SDK's template engine (not rebuilt) would draw; it can show while its activity lives, and tells its
// listener when it shows and closes.
package com.kwad.components.ad.push;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.kwad.components.ad.dialog.callback.DialogListener;
import com.kwad.sdk.core.response.model.AdTemplate;

public class PushAdDialog extends Dialog {
    final AdTemplate adTemplate;

    public PushAdDialog(Context context, AdTemplate adTemplate) {
        super(context);
        this.adTemplate = adTemplate;
    }

    public boolean canShow() {
        Context context = getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && !((Activity) context).isFinishing();
    }

    public void setCallback(final DialogListener listener) {
        setOnShowListener(dialog -> listener.onShow());
        setOnDismissListener(dialog -> listener.onClose());
    }
}
