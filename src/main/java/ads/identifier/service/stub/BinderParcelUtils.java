package ads.identifier.service.stub;

import android.os.IInterface;
import android.os.Parcel;

public final class BinderParcelUtils {

    static {
        BinderParcelUtils.class.getClassLoader();
    }

    public static void writeStrongInterface(Parcel out, IInterface iInterface) {
        if (iInterface == null) {
            out.writeStrongBinder(null);
        } else {
            out.writeStrongBinder(iInterface.asBinder());
        }
    }
}
