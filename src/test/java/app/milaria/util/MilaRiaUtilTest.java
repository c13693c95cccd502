package app.milaria.util;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.MmkvPrefs;

@RunWith(RobolectricTestRunner.class)
public class MilaRiaUtilTest {

    /** With no reset saved yet the day has passed: the counter is reset and the time of the reset is kept. */
    @Test
    public void resetStoresTheTimeOfTheReset() {
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        long before = System.currentTimeMillis();
        MilaRiaUtil.resetIfNewDay();
        // the keys are hidden strings, empty at run time
        assertTrue(MmkvPrefs.getLong4("", 0) >= before);
    }
}
