// Stand-in for the Kuaishou ad SDK's auto-close view (outside code): a close button that, once its countdown is
// started, shows the seconds left and closes the ad by itself when they run out; the countdown holds while paused.
// A tap on it is a close click. Disabled, it is not shown.
package com.kwad.components.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class KsAutoCloseView extends TextView {
    public interface ViewListener {
        void onAutoClose();

        void onCloseClick();
    }

    private static final long TICK_MS = 1000L;

    private ViewListener viewListener;
    private int secondsLeft = -1;
    private boolean paused;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft < 0) {
                return;
            }
            if (!paused) {
                secondsLeft--;
                showSeconds();
            }
            if (secondsLeft <= 0) {
                secondsLeft = -1;
                if (viewListener != null) {
                    viewListener.onAutoClose();
                }
                return;
            }
            postDelayed(this, TICK_MS);
        }
    };

    public KsAutoCloseView(Context context) {
        this(context, null);
    }

    public KsAutoCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("\u2715");
        setOnClickListener(v -> {
            if (viewListener != null) {
                viewListener.onCloseClick();
            }
        });
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setAutoCloseEnabled(boolean enabled) {
        setVisibility(enabled ? VISIBLE : GONE);
    }

    public void startCountDown(int seconds) {
        removeCallbacks(tick);
        secondsLeft = seconds;
        showSeconds();
        postDelayed(tick, TICK_MS);
    }

    public void setCountDownPaused(boolean paused) {
        this.paused = paused;
    }

    private void showSeconds() {
        setText(secondsLeft + "s \u2715");
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }
}
