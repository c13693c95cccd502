// Stand-in for the Kuaishou ad SDK's full-window ad overlay view (outside code; the SDK's own overlay UI is not in the
// app): a dimmed layer over the activity that closes its holder when tapped.
package com.kwad.components.core.e.overlay;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.kwad.sdk.core.response.model.AdTemplate;

public class OverlayView extends FrameLayout {
    public OverlayView(Context context, AdTemplate adTemplate, final Dismissible dismissible) {
        super(context);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setOnClickListener(v -> dismissible.dismiss());
    }
}
