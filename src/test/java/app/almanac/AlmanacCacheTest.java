/*
 * Round-trips an AlmanacInfo, parsed with Gson, through AlmanacCache under a date key, and checks
 * that a date never saved loads as null.
 */
package app.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.almanac.cache.AlmanacCache;
import app.almanac.model.AlmanacInfo;

@RunWith(RobolectricTestRunner.class)
public class AlmanacCacheTest {

    /** As the almanac repository does: a fetched day is saved and read back from the cache before any fetch. */
    @Test
    public void savedDayIsReadBack() {
        // MMKV has to be initialized before the cache's store is first used.
        MMKV.initialize(ApplicationProvider.getApplicationContext());
        AlmanacInfo info = new Gson().fromJson("{\"yi\":\"a\",\"yinli\":\"b\",\"ji\":\"c\"}", AlmanacInfo.class);

        AlmanacCache.INSTANCE.save("2026-12-16", info);

        AlmanacInfo cached = AlmanacCache.INSTANCE.load("2026-12-16");
        assertEquals(info, cached);
        // The JSON field ji comes back through getAvoid, so the field mapping survives the round
        // trip.
        assertEquals("c", cached.getAvoid());
        assertNull(AlmanacCache.INSTANCE.load("2026-12-17"));
    }
}
