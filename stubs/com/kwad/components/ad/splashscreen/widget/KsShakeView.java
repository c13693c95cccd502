// Stand-in for the Kuaishou ad SDK's splash shake icon (outside code): the ad's icon that wobbles while it waits for a
// shake, and pulses once when a shake was felt.
package com.kwad.components.ad.splashscreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.kwad.sdk.core.imageloader.KSImageLoader;

public class KsShakeView extends ImageView {
    private Animator animator;

    public KsShakeView(Context context) {
        super(context);
    }

    public KsShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconUrl(String url) {
        KSImageLoader.loadAppIcon(this, url, null, 0);
    }

    public void startShake() {
        ObjectAnimator wobble = ObjectAnimator.ofFloat(this, "rotation", 0f, -15f, 15f, 0f).setDuration(600);
        wobble.setRepeatCount(ValueAnimator.INFINITE);
        wobble.setStartDelay(400);
        play(wobble, null);
    }

    public void playAnimation(Animator.AnimatorListener listener) {
        ObjectAnimator pulse = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.3f, 1f).setDuration(300);
        play(pulse, listener);
    }

    private void play(Animator next, Animator.AnimatorListener listener) {
        release();
        animator = next;
        if (listener != null) {
            next.addListener(listener);
        }
        next.start();
    }

    public void release() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }
}
