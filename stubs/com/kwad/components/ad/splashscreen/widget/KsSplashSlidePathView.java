// Stand-in for the Kuaishou ad SDK's splash slide area (outside code): a finger drawn across it is a slide (from the
// first to the last point), a tap on it is a touch.
package com.kwad.components.ad.splashscreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class KsSplashSlidePathView extends View {
    public interface OnSlideTouchListener {
        void onSlide(float firstX, float firstY, float secondX, float secondY);

        void onTouch(MotionEvent motionEvent);
    }

    private OnSlideTouchListener listener;
    private float downX;
    private float downY;

    public KsSplashSlidePathView(Context context) {
        super(context);
    }

    public KsSplashSlidePathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideTouchListener(OnSlideTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                listener.onSlide(downX, downY, event.getX(), event.getY());
            } else {
                listener.onTouch(event);
            }
        }
        return true;
    }
}
