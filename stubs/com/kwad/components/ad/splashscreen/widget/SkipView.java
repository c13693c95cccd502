// Stand-in for the Kuaishou ad SDK's splash skip button (outside code): shows the skip tip and, if the ad asks for
// it, the seconds left; while resumed it counts down once a second, telling its listener each tick and the end;
// a tap on it is a skip.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

public class SkipView extends TextView implements SplashSkipButton {
    public interface SkipListener {
        void onTick(int second);

        void onSkipClick();

        void onCountdownFinish();
    }

    private SkipListener listener;
    private String tips = "";
    private boolean showCountdown;
    private int secondsLeft;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            showText();
            if (listener != null) {
                listener.onTick(secondsLeft);
            }
            if (secondsLeft > 0) {
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onCountdownFinish();
            }
        }
    };

    public SkipView(Context context) {
        super(context);
    }

    public SkipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(SplashSkipViewModel model, AdInfo adInfo) {
        secondsLeft = model.skipSecond;
        tips = AdInfoUtils.getSkipTips(adInfo);
        showCountdown = AdInfoUtils.isCountdownShown(adInfo);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onSkipClick();
            }
        });
        showText();
    }

    private void showText() {
        setText(showCountdown ? tips + " " + secondsLeft : tips);
    }

    @Override
    public void setOnViewListener(SkipListener listener) {
        this.listener = listener;
    }

    @Override
    public void resume(AdInfo adInfo) {
        removeCallbacks(tick);
        if (secondsLeft > 0) {
            postDelayed(tick, 1000);
        }
    }

    @Override
    public void pause(AdInfo adInfo) {
        removeCallbacks(tick);
    }

    @Override
    public void release() {
        removeCallbacks(tick);
        listener = null;
    }

    @Override
    public int measureTextWidth(int textSize) {
        Paint paint = new Paint(getPaint());
        paint.setTextSize(textSize);
        return (int) paint.measureText(getText().toString());
    }
}
