package ads.identifier.service.client;

import android.os.Parcel;

public final class ParcelBooleans {
    static {
        ParcelBooleans.class.getClassLoader();
    }

    public static void writeBoolean(Parcel out, boolean b) {
        out.writeInt(b ? 1 : 0);
    }

    public static boolean readBoolean(Parcel in) {
        return (in.readInt() == 0) ? false : true;
    }
}
