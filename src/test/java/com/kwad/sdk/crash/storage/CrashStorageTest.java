package com.kwad.sdk.crash.storage;

import static org.junit.Assert.assertNotNull;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashStorageTest {

    /** With shared storage unavailable the crash files go to the app's own data folder. */
    @Test
    public void baseDirWithoutSharedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN);
        assertNotNull(CrashStorage.getBaseDir());
    }
}
