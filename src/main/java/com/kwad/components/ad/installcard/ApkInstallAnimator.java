/*
 * Drives a looping swap animation between two buttons sized to a shared container: the start
 * button fades out, the install button grows to the container's size and holds, then the two swap
 * back. startAnimation builds the sequence lazily from the container's measured size and replays
 * it after a delay until the cancelled flag is set. cancelAndClear and stop cancel it and drop any
 * pending replay; markCancelled only stops the next replay.
 */
package com.kwad.components.ad.installcard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.SimpleAnimatorListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class ApkInstallAnimator {
    private Button installButton;
    private Button startButton;
    private View container;
    /**
     * Built on the first startAnimation that sees a non-zero container size, then reused, so later
     * calls restart the same set instead of rebuilding it.
     */
    @Nullable
    private Animator installAnimator;
    private Runnable pendingRunnable;
    /**
     * Read when the set ends, where true suppresses the replay; startAnimation resets it to false
     * after starting.
     */
    private boolean cancelled = false;
    private View rootView;

    public ApkInstallAnimator(View view) {
        this.rootView = view;
        initView();
    }

    /**
     * Fades from opaque to transparent over j milliseconds on an ease-out curve.
     */
    private static Animator createFadeOutAnimator(View view, long j) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, 193), 1.0f, 0.0f);
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        return ofFloat;
    }

    /**
     * playSequentially starts each step only when the previous one ends: fade start 200 ms, grow
     * install 200 ms, hold 1600 ms, fade install 200 ms, grow start 200 ms, so one round takes
     * 2400 ms.
     */
    private static Animator createInstallAnimatorSet(final View startView, View installView, int width, int height, long holdDuration, long stepDuration) {
        Animator fadeOutStart = createFadeOutAnimator(startView, 200L);
        float widthValue = width;
        float heightValue = height;
        Animator growInstall = createTextScaleAnimator(installView, widthValue, heightValue, 200L);
        growInstall.addListener(new SimpleAnimatorListener() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Restore the faded-out view and collapse it once the other one has grown
                startView.setAlpha(1.0f);
                ViewGroup.LayoutParams layoutParams = startView.getLayoutParams();
                if (layoutParams != null) {
                    // The zero size hides the now fully opaque start view while the install view
                    // is shown; growStart later sizes it up from zero again.
                    layoutParams.width = 0;
                    layoutParams.height = 0;
                    startView.setLayoutParams(layoutParams);
                }
            }
        });
        // Constant-value animation used as a pause between the two swaps
        Animator hold = ObjectAnimator.ofFloat(installView, Decryptor.decrypt(new byte[]{}, 192), 1.0f, 1.0f);
        hold.setDuration(1600L);
        Animator fadeOutInstall = createFadeOutAnimator(installView, 200L);
        Animator growStart = createTextScaleAnimator(startView, widthValue, heightValue, 200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(fadeOutStart, growInstall, hold, fadeOutInstall, growStart);
        return animatorSet;
    }

    /**
     * Animates height from 0 to f2 and sets width to height times f/f2, so the box keeps the
     * target's aspect ratio while text size scales by the same fraction of the dimension resource.
     * With f=300 and f2=100 the ratio is 3, so at value 50 the view is 150 by 50 px with text at
     * half size.
     */
    private static Animator createTextScaleAnimator(final View rootView, float f, final float f2, long j) {
        final float x = f / f2;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, f2);
        ofFloat.setDuration(j);
        ofFloat.setInterpolator(PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f));
        final float dimension = rootView.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float f3 = x * floatValue;
                // With f2 of 0 the text size is left as it is, but the layout update below still
                // runs.
                if (f2 != 0.0f) {
                    float f4 = (floatValue / f2) * dimension;
                    View view = rootView;
                    if (view instanceof TextView) {
                        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, f4);
                    }
                }
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = (int) floatValue;
                    layoutParams.width = (int) f3;
                    rootView.setLayoutParams(layoutParams);
                }
            }
        });
        return ofFloat;
    }

    private void initView() {
        this.installButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        this.startButton = (Button) this.rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        this.container = this.rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    /**
     * The cancel() call delivers the set's end callback while cancelled is still false, so the
     * replay listener can post pendingRunnable. Removing callbacks afterwards clears that post.
     */
    public final void cancelAndClear() {
        Animator animator = this.installAnimator;
        if (animator != null) {
            animator.cancel();
            this.installAnimator.removeAllListeners();
            this.cancelled = true;
        }
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            // Drops a replay still waiting out its 1600 ms delay.
            ThreadUtils.removeCallbacks(runnable);
            this.pendingRunnable = null;
        }
    }

    /**
     * A run in progress still finishes, but its end callback returns without posting a replay.
     */
    public final void markCancelled() {
        this.cancelled = true;
    }

    public final void startAnimation() {
        LogManager.debug(StringDecoder.decode(new byte[]{}, 230), Decryptor.decrypt(new byte[]{}, 127));
        // Before the container has been laid out its size is 0, and the method returns without
        // building or starting anything, so it must be called again after layout.
        int height = this.container.getHeight();
        int width = this.container.getWidth();
        if (height == 0 || width == 0) {
            return;
        }
        if (this.installAnimator == null) {
            this.installAnimator = createInstallAnimatorSet(this.startButton, this.installButton, width, height, 1600L, 200L);
            this.installAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public final void onAnimationEnd(final Animator animation) {
                    if (ApkInstallAnimator.this.cancelled) {
                        return;
                    }
                    // Replay the whole sequence after a delay
                    if (ApkInstallAnimator.this.pendingRunnable == null) {
                        // Captures the set passed to this end callback, so every later post
                        // restarts that same set.
                        ApkInstallAnimator.this.pendingRunnable = new Runnable() {
                            @Override
                            public final void run() {
                                animation.start();
                            }
                        };
                    }
                    ThreadUtils.postDelayed(ApkInstallAnimator.this.pendingRunnable, null, 1600L);
                }
            });
        }
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 16) + this.installAnimator.isStarted());
        // A run already in progress is not restarted from the beginning.
        if (!this.installAnimator.isStarted()) {
            LogManager.debug(Decryptor.decrypt(new byte[]{}, 25), StringDecoder.decode(new byte[]{}, 71));
            this.installAnimator.start();
        }
        // Cleared after starting, so an earlier markCancelled no longer blocks the replay.
        this.cancelled = false;
    }

    public final void stop() {
        cancelAndClear();
    }
}
