package app.prefs2

import androidx.test.core.app.ApplicationProvider
import app.cache.files.ApplicationHolder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedPrefsImplTest {

    /** Bytes that are not UTF-8 text, such as a key, come back as they were stored. */
    @Test
    fun storedBytesReadBackUnchanged() {
        ApplicationHolder.init(ApplicationProvider.getApplicationContext())
        val prefs = SharedPrefsImpl()
        val key = byteArrayOf(0x00, 0x7f, 0x80.toByte(), 0xc3.toByte(), 0xff.toByte())
        prefs.putBytes("key", key)
        assertArrayEquals(key, prefs.getBytes("key"))
    }

    /** Bytes under a key never stored read as none, not as a crash. */
    @Test
    fun missingBytesReadAsNull() {
        ApplicationHolder.init(ApplicationProvider.getApplicationContext())
        assertNull(PrefsFacade.getBytes("missing"))
    }
}
