// Stand-in for the Kuaishou ad SDK's network error codes (outside code): each an error code with its message.
package com.kwad.sdk.core.network;

public final class NetError {
    public static final NetError NETWORK_ERROR = new NetError(40001, "network error");
    public static final NetError TIMEOUT = new NetError(40002, "request timed out");
    public static final NetError DATA_EMPTY = new NetError(40003, "no ad in the answer");
    public static final NetError EMPTY_RESULT = new NetError(40004, "empty result");
    public static final NetError REQUEST_FAILED = new NetError(40005, "request failed");
    public static final NetError UNKNOWN = new NetError(40006, "unknown error");
    public static final NetError UNKNOWN_ERROR = UNKNOWN;

    public final int errorCode;
    public final String msg;

    public NetError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
