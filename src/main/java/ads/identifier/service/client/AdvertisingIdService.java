package ads.identifier.service.client;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Interface for communication through the Binder.
 */
public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean updateLimitAdTracking(boolean z) throws RemoteException;
}
