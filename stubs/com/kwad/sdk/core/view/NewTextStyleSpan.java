// Stand-in for the Kuaishou ad SDK's inline image span (outside code): a bitmap drawn in a line of text.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class NewTextStyleSpan extends ImageSpan {
    public NewTextStyleSpan(Context context, Bitmap bitmap) {
        super(context, bitmap, ImageSpan.ALIGN_BASELINE);
    }
}
