// Stand-in for the Kuaishou ad SDK's splash slide arrow (outside code): an arrow that fades in and out, after a delay.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KsSlideArrowView extends ImageView {
    private long delay;

    public KsSlideArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationDelayTime(long delay) {
        this.delay = delay;
    }

    public void startAnimation() {
        ObjectAnimator blink = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 0f).setDuration(1000);
        blink.setStartDelay(delay);
        blink.setRepeatCount(ValueAnimator.INFINITE);
        blink.start();
    }
}
