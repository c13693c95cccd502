// Stand-in for the Kuaishou ad SDK's HTTP download interface (outside code).
package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream output, long maxSize, boolean usePrimaryHeader,
                                AdHttpResponseListener listener) throws IOException;
}
