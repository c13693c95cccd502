/*
 * Registers a second ConfigHolder through the routing library's @Service annotation, with cache =
 * 0. Its getConfig returns the same single entry as RouteConfigServiceA: the getThirdKey() key
 * paired with a one-element list of 10086.
 */
package app.routing.service;

import com.didi.drouter.annotation.Service;

import java.util.Map;

import app.constants.ConfigHolder;
import app.constants.Constants;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * DRouter service supplying a single config entry.
 */
@Service(cache = 0, function = ConfigHolder.class)
public final class RouteConfigServiceB implements ConfigHolder {
    @Override
    public Map<String, Object> getConfig() {
        // A new map and list are built on every call.
        return MapsKt.hashMapOf(
            TuplesKt.to(Constants.INSTANCE.getThirdKey(), CollectionsKt.arrayListOf(10086))
        );
    }
}
