/* Stand-in for the qapp app-union ad SDK's video view (no registry serves it): an empty frame. */
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void prepare() {
    }

    public void setVoiceOpen(boolean open) {
    }
}
