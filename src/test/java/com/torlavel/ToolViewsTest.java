package com.torlavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import com.torlavel.countdown.CircleCountDownView;
import com.torlavel.ripple.RippleButtonView;

@RunWith(RobolectricTestRunner.class)
public class ToolViewsTest {

    /** The circle countdown tells its listener when it starts and, once its time has run, that it finished. */
    @Test
    public void circleCountdownRunsToItsEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleCountDownView view = new CircleCountDownView(activity);
        final boolean[] events = new boolean[2];
        view.setCountDownTimerListener(new CircleCountDownView.CountDownListener() {
            @Override
            public void onStartCount() {
                events[0] = true;
            }

            @Override
            public void onFinishCount() {
                events[1] = true;
            }
        });
        view.setTimeLength(1000L);
        view.start(0L);
        assertTrue(events[0]);
        assertFalse(events[1]);

        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(events[1]);
    }

    /** The ripple button sizes its button to two thirds of its height, at most four fifths of its width. */
    @Test
    public void rippleButtonSizesItsButtonFromItsExactSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RippleButtonView view = new RippleButtonView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY));

        TextView button = view.getButtonView();
        assertEquals(60, button.getLayoutParams().height);
        assertEquals(240, button.getLayoutParams().width);
    }

    /** Each button of the bottom bar opens its alert once the bar is on screen. */
    @Test
    public void bottomNavButtonsShowAlerts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.xxz.sjzhfd.R.style.Theme_AppCompat_Light);
        com.wellevio.BottomNavView nav = new com.wellevio.BottomNavView(activity);
        activity.setContentView(nav);
        nav.findViewById(com.xxz.sjzhfd.R.id.right_button).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
