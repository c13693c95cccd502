// Stand-in for the Kuaishou ad SDK's ad root layout (outside code): a FrameLayout that keeps where the last touch on
// it went down and up, for the click logs.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.kwad.sdk.utils.ValueUtils;
import com.kwad.sdk.widget.TouchCoordsView;

public class AdBaseFrameLayout extends FrameLayout implements TouchCoordsView {
    private final ValueUtils.ValueType touchCoords = new ValueUtils.ValueType(-1, -1, -1, -1);

    public AdBaseFrameLayout(Context context) {
        super(context);
    }

    public AdBaseFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCoords.downX = event.getX();
            touchCoords.downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchCoords.upX = event.getX();
            touchCoords.upY = event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    public ValueUtils.ValueType getTouchCoords() {
        return touchCoords;
    }
}
