// Stand-in for the Kuaishou ad SDK's frame layout (outside code): the SDK's touch-keeping frame layout
// (AdBaseFrameLayout, which keeps where the last touch went down and came up) under the name its views use.
package com.kwad.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kwad.sdk.core.view.AdBaseFrameLayout;

public class KSFrameLayout extends AdBaseFrameLayout {
    public KSFrameLayout(Context context) {
        super(context);
    }

    public KSFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
