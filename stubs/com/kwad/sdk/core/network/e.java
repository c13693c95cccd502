// Stand-in for the Kuaishou ad SDK's network error codes under their short name (outside code): NetError.
package com.kwad.sdk.core.network;

public final class e {
    public static final NetError aBD = NetError.REQUEST_FAILED;
    public static final NetError aBE = NetError.DATA_EMPTY;

    private e() {
    }
}
