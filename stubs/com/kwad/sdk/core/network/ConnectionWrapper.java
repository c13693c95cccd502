// Stand-in for the Kuaishou ad SDK's connection wrapper (outside code): makes a connection follow redirects and
// not reuse cached answers.
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

public final class ConnectionWrapper {
    private ConnectionWrapper() {
    }

    public static HttpURLConnection wrapHttpURLConnection(HttpURLConnection connection) {
        connection.setInstanceFollowRedirects(true);
        connection.setUseCaches(false);
        return connection;
    }
}
