// Stand-in for the Kuaishou ad SDK's plain HTTP downloader (outside code): HttpURLConnection through HttpHelper.
package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;

import java.io.IOException;
import java.io.OutputStream;

public class BasicAdHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream output, long maxSize, boolean usePrimaryHeader,
                                       AdHttpResponseListener listener) throws IOException {
        return HttpHelper.downloadUrlToStream(url, output, maxSize, usePrimaryHeader, listener);
    }
}
