// Stand-in for the Kuaishou ad SDK's image-load failure (outside code): why a load failed.
package com.kwad.sdk.core.imageloader.core.assist;

public class FailReason {
    private final Throwable cause;

    public FailReason(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }
}
