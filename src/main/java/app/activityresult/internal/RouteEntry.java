package app.activityresult.internal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.activityresult.core.model.Binding;

/** A route of the route table: its uri, priority, and whether it is only a fallback. */
public class RouteEntry extends Binding {

    private int priority;
    private boolean fallback;

    public RouteEntry(int type, String routeName, Class<?> targetClass, int priority, boolean fallback) {
        super(type, routeName, targetClass);
        this.priority = priority;
        this.fallback = fallback;
    }

    public static RouteEntry of(int type) {
        return new RouteEntry(type, "", null, 0, false);
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /** True when the request's uri (scheme, host and path) is this route's. */
    public boolean matches(Uri uri, Bundle options) {
        Uri route = Uri.parse(getRouteName());
        return equal(route.getScheme(), uri.getScheme()) && equal(route.getHost(), uri.getHost())
                && equal(route.getPath(), uri.getPath());
    }

    private static boolean equal(String a, String b) {
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    public String getName() {
        return getRouteName();
    }

    public int getPriority() {
        return priority;
    }

    public boolean isFallback() {
        return fallback;
    }
}
