package ads.identifier.service.client;

import android.annotation.TargetApi;

public final class ServiceHolder {
 
    public static volatile ServiceMarker defaultMarker = new DefaultServiceMarker();
    public static void configure(int phase) {}
    @TargetApi(28)
    public static void initApi28() {}
}
