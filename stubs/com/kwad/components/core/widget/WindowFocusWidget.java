// Stand-in for the Kuaishou ad SDK's window-focus widget (outside code): an invisible view laid over a view group
// that, once started, tells its callback when the window gains or loses focus, when the group is touched, and when
// the window is shown, hidden or the widget leaves it.
package com.kwad.components.core.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ViewConstructor")
public class WindowFocusWidget extends View {
    private final ViewGroup target;
    private Callback callback;
    private boolean started;

    public interface Callback {
        void onWindowFocusChanged(boolean hasFocus);

        void onViewTouch(View view);

        void onResume();

        void onPause();

        void onStop();
    }

    public WindowFocusWidget(Context context, ViewGroup target) {
        super(context);
        this.target = target;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        started = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (started && callback != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            callback.onViewTouch(target);
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (started && callback != null) {
            callback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (started && callback != null) {
            if (visibility == VISIBLE) {
                callback.onResume();
            } else {
                callback.onPause();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (started && callback != null) {
            callback.onStop();
        }
    }
}
