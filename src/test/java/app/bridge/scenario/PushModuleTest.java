/*
 * Checks that PushModule's ConfigEntry is not ready before ActivityBridge.start and afterwards is
 * ready, holding the non-empty registration id the push SDK reports.
 */
package app.bridge.scenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.bridge.ActivityBridge;
import app.bridge.core.ConfigEntry;
import app.cache.files.ApplicationHolder;
import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class PushModuleTest {

    /** Agreeing to the terms starts the push SDK, which then reports its registration id. */
    @Test
    public void consentStartsPushWithRegistrationId() {
        Application app = ApplicationProvider.getApplicationContext();
        // ApplicationHolder is given the application before anything reads the module.
        ApplicationHolder.INSTANCE.init(app);
        assertFalse(((ConfigEntry) PushModule.INSTANCE.getComponents()).getReady());

        ActivityBridge.start();

        ConfigEntry entry = (ConfigEntry) PushModule.INSTANCE.getComponents();
        assertTrue(entry.getReady());
        assertFalse(entry.getCode().isEmpty());
        // The entry's code must equal what the push SDK itself reports for this context.
        assertEquals(JPushInterface.getRegistrationID(app), entry.getCode());
    }
}
