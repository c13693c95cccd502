package app.start;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.ads.identity.AppHolder;
import app.ads.manager.AdSdkManager;
import app.player.info.AppInfo;
import com.wellevio.SdkInitializer;
import device.identity.impl.DeviceIdentityProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkModuleTest {

    /**
     * The SDK start-up module, as the start-up manager runs it: in another process it leaves the app info alone; in the
     * app's own process it sets the device identity as the app info and hands the application to the ad SDK manager.
     */
    @Test
    public void mainProcessSetsTheDeviceIdentityAndStartsTheSdk() {
        Application app = ApplicationProvider.getApplicationContext();
        AppInfo before = AppHolder.getInstance().getAppInfo();
        SdkInitializer module = new SdkInitializer();
        module.attachBaseContext(app, app, false);
        module.init(app, false);
        assertSame(before, AppHolder.getInstance().getAppInfo());
        try {
            module.attachBaseContext(app, app, true);
            module.init(app, true);
            assertTrue(AppHolder.getInstance().getAppInfo() instanceof DeviceIdentityProvider);
            assertSame(app, AdSdkManager.getInstance().getApplication());
        } finally {
            AppHolder.getInstance().setAppInfo(before);
        }
    }
}
