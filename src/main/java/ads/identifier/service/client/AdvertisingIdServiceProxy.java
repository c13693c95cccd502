package ads.identifier.service.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy
        extends BaseServiceProxy implements AdvertisingIdService {

    public AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        Parcel responseParcel = transact(1, requestParcel);
        String string = responseParcel.readString();
        responseParcel.recycle();
        return string;
    }

    @Override
    public final boolean updateLimitAdTracking(boolean z) throws RemoteException {
        Parcel requestParcel = newRequestParcel();
        ParcelBooleans.writeBoolean(requestParcel, z);
        Parcel responseParcel = transact(2, requestParcel);
        boolean more = responseParcel.readInt() != 0;
        responseParcel.recycle();
        return more;
    }
}
