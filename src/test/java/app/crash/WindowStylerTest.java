/*
 * Checks that status bar padding on a view with a fixed 120 px height, applied before any layout,
 * adds the bar's height to that height.
 */
package app.crash;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowStylerTest {

    /** A fixed-height view padded before layout grows by the status bar (it collapsed to the bar's height). */
    @Test
    public void fixedHeightViewGrowsByTheStatusBarBeforeLayout() {
        Context context = ApplicationProvider.getApplicationContext();
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        WindowStyler.INSTANCE.applyStatusBarPadding(context, view);
        // The expected value uses the same getStatusBarHeight, so it holds for any reported
        // height: a 24 px bar gives 144, and a 0 px bar leaves 120.
        assertEquals(120 + WindowStyler.INSTANCE.getStatusBarHeight(context), view.getLayoutParams().height);
    }
}
