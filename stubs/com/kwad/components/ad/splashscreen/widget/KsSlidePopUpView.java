// Stand-in for the Kuaishou ad SDK's splash slide hint (outside code): a hand that keeps sliding up.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class KsSlidePopUpView extends ImageView {
    public KsSlidePopUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startSlide() {
        ObjectAnimator slide = ObjectAnimator.ofFloat(this, "translationY", 0f, -getHeight() / 2f).setDuration(800);
        slide.setRepeatCount(ValueAnimator.INFINITE);
        slide.start();
    }
}
