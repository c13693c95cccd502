// Stand-in for the Kuaishou ad SDK's OkHttp downloader (outside code): downloads through HttpRequester, whose
// client resolves the ad host by direct IP when it can.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpRequester;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class ExtendedAdHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream output, long maxSize, boolean usePrimaryHeader,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpRequester.downloadUrlToStream(url, output, maxSize, usePrimaryHeader, listener);
    }
}
