// Stand-in for the Kuaishou ad SDK's prefetch kinds (outside code): one ad, or a set of ads.
package com.kwad.components.core.prefetch;

public final class LoadType {
    public static final int SINGLE = 1;
    public static final int AGGREGATION = 2;

    private LoadType() {
    }
}
