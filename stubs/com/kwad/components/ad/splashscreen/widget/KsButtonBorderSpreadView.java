// Stand-in for the Kuaishou ad SDK's splash button halo (outside code): a border that keeps spreading out and fading.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class KsButtonBorderSpreadView extends View {
    public KsButtonBorderSpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        ObjectAnimator grow = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.2f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        grow.setRepeatCount(ValueAnimator.INFINITE);
        fade.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet spread = new AnimatorSet();
        spread.playTogether(grow, fade);
        spread.setDuration(1000).start();
    }
}
