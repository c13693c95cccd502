// Stand-in for the Kuaishou ad SDK's binder of an ad card's view to its click listener (outside code): a click on
// the view goes to the listener.
package com.kwad.sdk.widget;

import android.content.Context;
import android.view.View;

public class CardBindHelper {
    public CardBindHelper(Context context, View view, ViewClickListener listener) {
        this(view, listener);
    }

    public CardBindHelper(View view, ViewClickListener listener) {
        if (listener != null) {
            view.setOnClickListener(listener::onViewClick);
        }
    }
}
