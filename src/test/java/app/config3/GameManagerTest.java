/*
 * Checks the game facade singleton with no host SDK present: it answers its own defaults for ad
 * readiness and country, and a handler message starts a countdown that unlocks the key. The
 * teardown nulls the static instance, so each test's getInstance builds a fresh facade.
 */
package app.config3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.velraria.info.DeviceInfo;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {

    @After
    public void tearDown() {
        GameManager.gameManager = null;
    }

    /** No host game SDK is configured: the facade answers its own defaults, and the key unlocks after its countdown. */
    @Test
    public void facadeWithoutHostAnswersDefaultsAndUnlocksKeyAfterCountdown() {
        GameManager manager = GameManager.getInstance();
        manager.initContext(ApplicationProvider.getApplicationContext());
        assertFalse(manager.isAdReady("video"));
        assertEquals(DeviceInfo.defaultCountry(), manager.getCountry());

        // An idle with a duration advances the fake clock and runs the tasks due by then: four
        // seconds after message 3 the key is still disabled, and one more, five in all, sets both
        // isKey and keyEnabled.
        manager.mHandler.sendEmptyMessage(3);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(manager.keyEnabled);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(manager.isKey);
        assertTrue(manager.keyEnabled);
    }
}
