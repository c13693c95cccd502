// Stand-in for the Kuaishou ad SDK's frame layout (outside code): the SDK's touch-keeping frame layout
// (AdBaseFrameLayout, which keeps where the last touch went down and came up) under the name its views use; it clips
// its content to rounded corners of a given radius and keeps whether its size follows its width.
package com.kwad.sdk.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.kwad.sdk.core.view.AdBaseFrameLayout;

public class KSFrameLayout extends AdBaseFrameLayout {
    private boolean widthBasedRatio = true;

    public KSFrameLayout(Context context) {
        super(context);
    }

    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWidthBasedRatio(boolean widthBasedRatio) {
        this.widthBasedRatio = widthBasedRatio;
    }

    public void setRadius(final float radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(radius > 0);
    }
}
