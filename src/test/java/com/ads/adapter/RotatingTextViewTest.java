package com.ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xxz.sjzhfd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RotatingTextViewTest {
    @Test
    public void turnsToTheSecondTextWithOneImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RotatingTextView view = new RotatingTextView(activity, null);
        view.setImages(new int[]{R.drawable.lr4});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(view.getTexts()[1], view.getText().toString());
    }
}
