package app.launch.gate;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.store2.KvStore;
import com.s.j.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /** A refused permission is stored as no consent (the store's key is a hidden, i.e. empty, name). */
    @Test
    public void refusedPermissionIsStoredAsNoConsent() {
        new PermissionHelper.ConsentGrantCallback(granted -> { }).invoke(false);
        assertFalse(KvStore.INSTANCE.getBoolean(StringDecoder.decode(new byte[0], 241), true));
    }
}
