/*
 * Checks that IdSupportProxy reads a reply of 1 from the remote binder as support, using a local
 * Binder that answers every transaction the same way.
 */
package com.kwad.sdk.core.oaid3;

import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdSupportServiceTest {

    /** A service that answers 1 (true, as AIDL writes a boolean) is read as supported. */
    @Test
    public void replyOfOneMeansSupported() {
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // An AIDL proxy reads the exception header before the result, so the header must
                // come ahead of the int.
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            }
        };
        assertTrue(new IdSupportService.IdSupportProxy(service).isSupported());
    }
}
