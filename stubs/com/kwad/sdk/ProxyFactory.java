// Stand-in for the Kuaishou ad SDK's downloader factory (outside code): the OkHttp downloader.
package com.kwad.sdk;

import com.kwad.sdk.core.network.proxy.ExtendedAdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class ProxyFactory {
    private ProxyFactory() {
    }

    public static AdHttpProxy create() {
        return new ExtendedAdHttpProxy();
    }
}
