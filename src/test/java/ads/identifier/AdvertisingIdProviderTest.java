/*
 * Tests the advertising-id client against a fake binder service that Robolectric binds for the id
 * service's intent. The fake answers by transaction code. That lets the tests cover reading the id
 * and flag from a bound service, the parcel layout of the flag update call, and that nothing is
 * bound without the permission.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.identifier.provider.AdvertisingIdProvider;
import ads.identifier.provider.IdClientHandle;
import ads.identifier.service.client.AdvertisingIdServiceProxy;
import ads.identifier.service.stub.BinderStub;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProviderTest {

    /**
     * Interface descriptor the stubs are built with, matching the id service's interface name.
     */
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    /** The id service of the device: answers the id (call 1) and the limit-ad-tracking flag (call 2). */
    private static BinderStub idService(String id, boolean limited) {
        return new BinderStub(DESCRIPTOR) {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                // The no-exception header comes first, so the proxy's exception check passes
                // before it reads the value.
                reply.writeNoException();
                if (code == 1) {
                    reply.writeString(id);
                } else {
                    // Any code other than 1 is answered with the flag as an int, 1 meaning
                    // limited.
                    reply.writeInt(limited ? 1 : 0);
                }
                return true;
            }
        };
    }

    @Test
    public void boundServiceGivesIdAndLimitFlag() {
        Application app = ApplicationProvider.getApplicationContext();
        // The permission's name is a hidden string, i.e. "" at run time.
        shadowOf(app).grantPermissions("");
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START").setPackage("com.google.android.gms");
        // Robolectric hands back this component and stub whenever the app binds an intent equal to
        // this one, so the provider's bind reaches the fake.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("com.google.android.gms", "IdService"), idService("38400000-8cf0-11bd-b23e-10b96e40000d", true));

        IdClientHandle client = new AdvertisingIdProvider().createIdClient(app, new IdClientHandle.Options());
        // Idling delivers the connected callback, after which the client reads the id and flag.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", client.getId());
        assertTrue(client.isLimitAdTrackingEnabled());
        // The client unbinds once it has read the values, leaving exactly one unbound connection.
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
    }

    /** The flag a call hands the id service reaches it as given. */
    @Test
    public void limitTrackingCallSendsItsFlag() throws RemoteException {
        BinderStub echo = new BinderStub(DESCRIPTOR) {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                reply.writeNoException();
                // Echoing the sent int makes the returned boolean show what was written: false
                // writes 0, true writes 1.
                reply.writeInt(data.readInt());
                return true;
            }
        };
        assertFalse(new AdvertisingIdServiceProxy(echo).updateLimitAdTracking(false));
        assertTrue(new AdvertisingIdServiceProxy(echo).updateLimitAdTracking(true));
    }

    @Test
    public void withoutPermissionNoServiceIsBound() {
        Application app = ApplicationProvider.getApplicationContext();
        IdClientHandle client = new AdvertisingIdProvider().createIdClient(app, new IdClientHandle.Options());
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(client.getId());
        // With no bound service the id stays null and the flag defaults to limited.
        assertTrue(client.isLimitAdTrackingEnabled());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
