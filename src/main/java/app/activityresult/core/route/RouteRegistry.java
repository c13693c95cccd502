/*
 * Keeps every registered RouteEntry in one static list behind the class lock. A uri is answered
 * with the entries whose scheme, host and path match it, in registration order.
 */
package app.activityresult.core.route;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.activityresult.internal.RouteEntry;

/** The route table: the routes registered, and those whose uri a request's uri matches. */
public final class RouteRegistry {

    private static final List<RouteEntry> routes = new ArrayList<>();

    private RouteRegistry() {
    }

    public static synchronized void register(RouteEntry route) {
        routes.add(route);
    }

    /**
     * Returns a fresh list, empty when nothing matches, so callers can sort or change it without
     * touching the table.
     */
    public static synchronized List<RouteEntry> getRoutes(Uri uri) {
        List<RouteEntry> found = new ArrayList<>();
        for (RouteEntry route : routes) {
            if (route.matches(uri, null)) {
                found.add(route);
            }
        }
        return found;
    }
}
