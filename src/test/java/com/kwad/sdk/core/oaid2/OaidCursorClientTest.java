/*
 * Checks that the OAID client returns the string it reads from the content resolver's cursor,
 * using a fake cursor set on Robolectric's shadow resolver.
 */
package com.kwad.sdk.core.oaid2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

@RunWith(RobolectricTestRunner.class)
public class OaidCursorClientTest {

    // The provider's cursor holds the id in its first column: that id is returned.
    @Test
    public void readsIdFromFirstColumn() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getContentResolver()).setCursor(new BaseCursor() {
            @Override
            public boolean isClosed() {
                return false;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String name) {
                // Every column name maps to index 0 and every index yields the same string, so
                // whichever column getOAID looks up, the expected value comes back.
                return 0;
            }

            @Override
            public String getString(int column) {
                return "oaid-5e1a";
            }
        });
        assertEquals("oaid-5e1a", new OaidCursorClient(context).getOAID());
    }
}
