// Stand-in for the Kuaishou ad SDK's connection settings (outside code): timeouts and the headers every request
// carries (user agent, the SDK's version).
package com.kwad.sdk.core.network;

import java.net.HttpURLConnection;

import com.kwad.sdk.KsAdSdk;

public final class ConnectionConfig {
    private static final int TIMEOUT_MS = 10000;

    private ConnectionConfig() {
    }

    public static void apply(HttpURLConnection connection) {
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setRequestProperty("User-Agent", getUserAgent());
    }

    public static String getUserAgent() {
        String agent = System.getProperty("http.agent");
        return (agent == null ? "" : agent + " ") + "KsAdSDK/" + KsAdSdk.API_VERSION;
    }

    public static String getDefaultHeaderValue() {
        return "application/json; charset=UTF-8";
    }

    public static String getExtraHeaderValue() {
        return String.valueOf(KsAdSdk.SDK_VERSION_CODE);
    }
}
