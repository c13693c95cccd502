/*
 * A ScrollView whose measured height is capped at half the display height, so taller content
 * scrolls inside that box. Each constructor keeps the Context because onMeasure reads the display
 * through it.
 */
package com.sylefen;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class HalfScreenScrollView extends ScrollView {
    /**
     * Read in onMeasure, where it is cast to Activity.
     */
    private Context context;

    public HalfScreenScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HalfScreenScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }

    public HalfScreenScrollView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            //屏高
            Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            d.getMetrics(dm);
            // Integer division rounds down: a 1921-pixel-tall display gives 960, and AT_MOST lets
            // the view be shorter than that but not taller, whatever spec the parent passed.
            int k = dm.heightPixels / 2;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(k, MeasureSpec.AT_MOST);
        } catch (Exception e) {
        }
        // If the context is not an Activity or any step above throws, the exception is swallowed
        // and the parent's heightMeasureSpec is used unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
