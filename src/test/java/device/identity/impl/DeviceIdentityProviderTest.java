package device.identity.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.activitystate.SecurityChecker;
import app.ads.identity.AppHolder;
import app.ads.manager.AdSdkManager;
import app.config.remote.PromoManager;
import app.player.info.AppInfo;
import com.velraria.info.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityProviderTest {

    @Before
    public void passHiddenSecurityCheck() {
        // The app start's reflective check runs once per process; its class name is hidden (""), so that first
        // call throws. Take it out of the way so that every test meets the provider after it.
        try {
            SecurityChecker.INSTANCE.check();
        } catch (Exception ignored) {
        }
        // The app's start readies the remote config, so the ids wait for the attribution result.
        PromoManager.getInstance().init(ApplicationProvider.getApplicationContext());
    }

    /**
     * The start sets the provider as the app info; its init reads the device's secure id and tells through the
     * privacy/session flag whether an id was found; before init it hands out no ids.
     */
    @Test
    public void initReadsSecureIdAndSetsFlag() {
        Application app = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        DeviceInfo.init(app);
        DeviceIdentityProvider provider = new DeviceIdentityProvider();
        AppHolder.getInstance().setAppInfo(provider);
        AppInfo info = AppHolder.getInstance().getAppInfo();
        assertEquals("", info.getOaid());
        assertEquals("", info.getUserName());

        info.init(app);
        // The ids come with the attribution result the SDK bridge reports.
        AdSdkManager.getInstance().reportLaunchDetail("store", "main", 0);
        ShadowLooper.idleMainLooper();

        assertEquals("a1b2c3", info.getUserName());
        assertTrue(info.getPrivacyState().getValue());
        assertEquals(DeviceInfo.getHashId(), provider.getDeviceHashId());
        info.setToken("dev-42");
        assertEquals("dev-42", info.getDeviceId());
    }

    /** Without a secure id the flag says not ready. */
    @Test
    public void noSecureIdLeavesFlagFalse() {
        Application app = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        DeviceInfo.init(app);
        DeviceIdentityProvider provider = new DeviceIdentityProvider();
        provider.init(app);
        AdSdkManager.getInstance().reportLaunchDetail("store", "main", 0);
        ShadowLooper.idleMainLooper();
        assertFalse(provider.getPrivacyState().getValue());
    }
}
