package app.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ad.base.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerInjectorTest {

    /** The host asks for a banner over the activity in front: the page's container moves up and a banner fills the gap below it. */
    @Test
    public void hostPlacesBannerBelowThePageOfTheActivityInFront() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View page = new View(activity);
        root.addView(page, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(root);
        AdManager.getSharedInstance().activityOnCreate(activity);

        BannerInjector.showBanner(50);
        ShadowLooper.idleMainLooper();
        assertEquals(1, root.getChildCount());
        assertTrue(BannerInjector.tryPlaceBanner(page, activity));

        int marginPx = (int) (50 * activity.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(marginPx, ((ViewGroup.MarginLayoutParams) page.getLayoutParams()).bottomMargin);
        assertEquals(2, root.getChildCount());
        TextView banner = (TextView) root.getChildAt(1);
        assertEquals(0xFFE6E4E4, ((ColorDrawable) banner.getBackground()).getColor());
    }

    /** A container whose layout params can take no margin, or that has none, is no place for a banner: it is refused. */
    @Test
    public void containerWithoutMarginParamsIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View page = new View(activity);
        assertFalse(BannerInjector.tryPlaceBanner(page, activity));
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        assertFalse(BannerInjector.tryPlaceBanner(page, activity));
    }
}
