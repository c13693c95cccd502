// Stand-in for the Kuaishou ad SDK's animator helper (outside code): a colour animator between two ARGB colours.
package com.kwad.sdk.widget;

import android.animation.ValueAnimator;

public final class ValueAnimatorCompat {
    private ValueAnimatorCompat() {
    }

    public static ValueAnimator ofArgb(int... colors) {
        return ValueAnimator.ofArgb(colors);
    }
}
