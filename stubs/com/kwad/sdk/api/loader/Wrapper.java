// Stand-in for the Kuaishou ad SDK loader's context wrapper (outside code). The SDK runs in the host's own process
// and resources here, not as a loaded plug-in, so a context needs no wrapping and leaves nothing to release.
package com.kwad.sdk.api.loader;

import android.content.Context;

public final class Wrapper {
    private Wrapper() {
    }

    public static Context wrapContextIfNeed(Context context) {
        return context;
    }

    public static void onDestroy(Context context) {
    }
}
