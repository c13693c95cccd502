/*
 * Reads the advertising id and the limit-ad-tracking flag by binding the Google Play services
 * identifier service in the constructor. When the connection arrives, both values are read over
 * the binder and the service is unbound at once. Until then getId returns null and
 * isLimitAdTrackingEnabled returns false. close unbinds at most once, guarded by bound.
 */
package ads.identifier.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import ads.identifier.service.client.AdvertisingIdService;
import ads.identifier.service.client.AdvertisingIdStub;
import app.log.Logger2;

/**
 * The client that binds the advertising-id service, reads the id and the limit-ad-tracking flag
 * through it once it is connected, and then lets the service go.
 */
public class AdDelegate implements IdClientHandle {

    static final String ACTION = "com.google.android.gms.ads.identifier.service.START";
    static final String PACKAGE = "com.google.android.gms";

    private final Context context;
    /**
     * These are volatile because the connection callback writes them on the main thread, while the
     * getters may be called from other threads.
     */
    private volatile String id;
    private volatile boolean limitAdTracking;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            AdvertisingIdService service = AdvertisingIdStub.asInterface(binder);
            try {
                // The flag is read before the id, so if getId throws, the flag is kept and id
                // stays null.
                limitAdTracking = service.updateLimitAdTracking(true);
                id = service.getId();
            } catch (RemoteException e) {
                Logger2.debug(AdDelegate.class.getSimpleName(), String.valueOf(e));
            }
            // The service is unbound straight after one read, so each client reads the values
            // once.
            close();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public AdDelegate(Context context, IdClientHandle.Options options) {
        // The application context is preferred, so the binding is not tied to an activity's
        // lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(ACTION).setPackage(PACKAGE);
        try {
            // bindService returns false when no matching service exists. A SecurityException is
            // handled the same way, and in both cases close has nothing to unbind.
            bound = this.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }

    @Override
    public synchronized void close() {
        // close is synchronized, so the callback's call and a caller's call cannot both see bound
        // as true and unbind twice.
        if (bound) {
            bound = false;
            context.unbindService(connection);
        }
    }
}
