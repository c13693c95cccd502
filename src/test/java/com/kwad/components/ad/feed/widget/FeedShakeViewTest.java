package com.kwad.components.ad.feed.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The feed ad's shake hint: it grows, wobbles and fades out, and a tap on it reaches the ad's click listener. */
@RunWith(RobolectricTestRunner.class)
public class FeedShakeViewTest {
    @Test
    public void shakeHintPlaysThroughAndTakesTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FeedShakeView view = new FeedShakeView(activity);
        List<View> clicks = new ArrayList<>();
        view.setOnViewEventListener(clicks::add);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        boolean[] ended = {false};

        view.startShake(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(ended[0]);
        View circle = view.findViewById(R.id.ksad_feed_shake_bg);
        assertEquals(View.GONE, circle.getVisibility());
        circle.performClick();
        assertEquals(List.of(circle), clicks);
    }
}
