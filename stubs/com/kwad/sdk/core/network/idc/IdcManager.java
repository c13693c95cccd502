// Stand-in for the Kuaishou ad SDK's data-centre (IDC) host table (outside code): the server's config would map a
// host key to the host of the nearest data centre; the config server is not rebuilt and no table is kept, so a host
// stands for itself.
package com.kwad.sdk.core.network.idc;

public final class IdcManager {
    private static final IdcManager INSTANCE = new IdcManager();

    private IdcManager() {
    }

    public static IdcManager getInstance() {
        return INSTANCE;
    }

    public String getUrl(String host) {
        return host;
    }
}
