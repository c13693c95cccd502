/*
 * Builds ready-to-start Android animators for views: a timed left-right shake, a layout-height
 * change, a vertical translation, a fade in or out, and a single 300 ms eased property change.
 * Each factory sets up its animators and listeners and returns them unstarted, so the caller
 * decides when to call start(). The height animator writes through the shared layout-params helper
 * on every frame and again when it finishes. The fade animator also changes the view's visibility
 * at its start or end.
 */
package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.secure.strings.StringDecoder;

import app.crypto2.Decryptor;

public final class ViewAnimations {

    // Holds for 300 ms, then swings between amplitude and -amplitude before settling back at 0.
    public static Animator createShakeAnimator(
            final View view,
            @Nullable Interpolator interpolator,
            long singleDuration,
            float amplitude) {
        Interpolator swingInterpolator;
        AnimatorSet animatorSet = new AnimatorSet();
        // A null interpolator falls back to a fixed cubic-bezier curve for the swings.
        if (interpolator == null) {
            swingInterpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);
        } else {
            swingInterpolator = interpolator;
        }
        // Animating from 1f to 1f changes nothing visible, so this step only delays the shake by
        // 300 ms.
        ObjectAnimator holdAnimator =
                ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[0], 70), 1f, 1f).setDuration(300L);
        // Moves from rest out to the first peak in one singleDuration, so the swings that follow
        // start from +amplitude.
        ObjectAnimator enterAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], 161), 0.0f, amplitude).setDuration(singleDuration);
        ObjectAnimator firstSwingAnimator =
                ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[0], 182), amplitude, -amplitude)
                        .setDuration(singleDuration * 2);
        // Only the first and third swings get the swing curve; the enter, second swing and return
        // steps keep the animator default.
        firstSwingAnimator.setInterpolator(swingInterpolator);
        ObjectAnimator secondSwingAnimator =
                ObjectAnimator.ofFloat(view, Decryptor.decrypt2(new byte[0], 96), -amplitude, amplitude)
                        .setDuration(singleDuration * 2);
        ObjectAnimator thirdSwingAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], 130), amplitude, -amplitude)
                        .setDuration(singleDuration * 2);
        thirdSwingAnimator.setInterpolator(swingInterpolator);
        ObjectAnimator returnAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], 197), -amplitude, 0.0f).setDuration(singleDuration);
        // The steps run one after another, so the total is 300 + 8 × singleDuration ms; with
        // singleDuration 100 the shake lasts 1100 ms.
        animatorSet.playSequentially(holdAnimator, enterAnimator, firstSwingAnimator, secondSwingAnimator, thirdSwingAnimator, returnAnimator);
        return animatorSet;
    }

    public static ValueAnimator animateHeight(final View view, final int fromHeight, final int toHeight) {
        // The start height is applied at once, when the animator is built, not when it starts, so
        // the view jumps to fromHeight even before start() is called.
        setLayoutHeight(view, fromHeight);
        ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // Each frame writes the interpolated integer height into the layout
                        // params, which triggers a new layout pass.
                        setHeight(view, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                    }
                });
        // Both cancel and end snap to toHeight, so a run cancelled halfway (say at 120 of 0→200)
        // still leaves the view at 200.
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationCancel(Animator animation) {
                        setHeight(view, toHeight);
                    }

                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        setHeight(view, toHeight);
                    }
                });
        return animator;
    }

    public static ValueAnimator animateTranslationY(final View view, int from, int to) {
        // ofInt is the inherited ValueAnimator factory, so this animator has no target; the
        // listener below applies the value, and whole-integer values move the view in whole
        // pixels.
        ValueAnimator animator = ObjectAnimator.ofInt(from, to);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        view.setTranslationY(((Integer) valueAnimator.getAnimatedValue()).intValue());
                    }
                });
        return animator;
    }

    // Fades the view in when show is true, otherwise fades it out and hides it at the end.
    public static ValueAnimator animateAlpha(final View view, final boolean show) {
        // The range is 0→1 when showing and 1→0 when hiding.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{show ? 0.0f : 1.0f, show ? 1.0f : 0.0f});
        animator.setInterpolator(PathInterpolatorCompat.create(0.45f, 0.0f, 0.6f, 1.0f));
        animator.setDuration(300L);
        animator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                        view.setAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                    }
                });
        animator.addListener(
                new AnimatorListenerAdapter() {
                    @Override
                    public final void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // After fading out, alpha is pinned at 0 and the view is hidden so it no
                        // longer takes up layout space.
                        if (!show) {
                            view.setAlpha(0.0f);
                            view.setVisibility(8);
                        }
                    }

                    @Override
                    public final void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // When showing, alpha is set to 0 before the view becomes visible, so it
                        // doesn't flash at full opacity before the first frame.
                        if (show) {
                            view.setAlpha(0.0f);
                            view.setVisibility(0);
                        }
                    }
                });
        return animator;
    }

    /**
     * The view must already have layout params; the height is written into the existing object and
     * then set back so the change is applied.
     */
    private static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public static void setHeight(View view, int height) {
        setLayoutHeight(view, height);
    }

    public static Animator createEaseOutAnimator(
            final View view, @Nullable Interpolator interpolator, float fromValue, float toValue) {
        // A null view yields a null animator, so callers must check before starting it.
        if (view == null) {
            return null;
        }
        // Ease-out curve: starts fast and slows toward toValue over a fixed 300 ms.
        Interpolator easeOutInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator objectAnimator =
                ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], 79), fromValue, toValue)
                        .setDuration(300L);
        objectAnimator.setInterpolator(easeOutInterpolator);
        return objectAnimator;
    }
}
