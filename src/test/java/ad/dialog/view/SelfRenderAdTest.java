package ad.dialog.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.base.AdManager;
import ad.base.AdManager2;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.ads.manager.AdSdkManager;

/**
 * A feed ad's native data handed to the facade is shown by the self-rendered ad views' manager as a banner view
 * in the activity in front; closing the view takes it off the screen and closes its slot.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfRenderAdTest {

    @Test
    public void feedAdDataIsShownAsABannerViewAndItsCloseClosesTheSlot() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.getInstance().applicationAttachBaseContext(app, app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getSharedInstance().activityOnCreate(activity);
        AdSlot2 slot = AdManager.getSharedInstance().getAdItem("{\"key\":\"feed\",\"platform\":\"\",\"code\":\"unit-9\"}");
        NativeAdData data = new NativeAdData(app, slot);
        data.setTitle("Title");
        data.setMediaView(new View(app));

        AdManager2.getInstance().showMsgAD(data, "feed");

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        BannerAdView view = (BannerAdView) content.getChildAt(0);
        view.closeAd();
        assertEquals(0, content.getChildCount());
        assertTrue(slot.getState() == AdSlot2.STATE_CLOSED);
    }
}
