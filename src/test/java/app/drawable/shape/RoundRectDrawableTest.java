/*
 * Checks that a rounded-rectangle drawable built from a color and a radius reports padding set on
 * only two sides. getPadding returns true, and the Rect it fills holds exactly the values that
 * were set, including the zero top and bottom.
 */
package app.drawable.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundRectDrawableTest {

    /** Padding set on some sides only (here left and right) is the drawable's padding. */
    @Test
    public void paddingOnSomeSidesIsGiven() {
        RoundRectDrawable drawable = RoundRectDrawable.ofColorAndRadius(Color.WHITE, 8F);
        drawable.setPadding(12, 0, 12, 0);
        Rect padding = new Rect();
        assertTrue(drawable.getPadding(padding));
        assertEquals(new Rect(12, 0, 12, 0), padding);
    }
}
