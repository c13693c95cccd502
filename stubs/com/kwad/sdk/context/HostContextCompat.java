// Stand-in for a Kuaishou ad SDK helper (outside code): the host-context proxy mode, in which the SDK, loaded into a
// host as a plug-in, hands its views proxy contexts over the host's. This app bundles the SDK, so the mode is off and
// contexts are wrapped by ContextUtils; a proxy context here wraps and unwraps the one it stands for.
package com.kwad.sdk.context;

import android.content.Context;
import android.content.ContextWrapper;

public final class HostContextCompat {
    private HostContextCompat() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Context wrapContextIfNeed(Context context) {
        if (context == null || context instanceof DelegatedContext) {
            return context;
        }
        return new ProxyContext(context);
    }

    public static Context unwrapContext(Context context) {
        Context current = context;
        while (current instanceof DelegatedContext) {
            current = ((DelegatedContext) current).getDelegatedContext();
        }
        return current;
    }

    public static Context getAppContext(Context context) {
        Context plain = unwrapContext(context);
        return plain == null ? null : plain.getApplicationContext();
    }

    private static final class ProxyContext extends ContextWrapper implements DelegatedContext {
        ProxyContext(Context base) {
            super(base);
        }

        @Override
        public Context getDelegatedContext() {
            return getBaseContext();
        }
    }
}
