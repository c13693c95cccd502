// Stand-in for the Kuaishou ad SDK's server addresses (outside code). The ad server is not rebuilt: its host comes
// from the system property "kwad.api.host" (empty by default, so every request fails and no ad is served); a test or
// a local server sets it to a host on this machine.
package com.kwad.sdk;

public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getHost() {
        return System.getProperty("kwad.api.host", "");
    }

    private static String url(String path) {
        String host = getHost();
        return host.isEmpty() ? "" : host + path;
    }

    public static String getAdRequestUrl() {
        return url("/rest/e/v3/open/univ");
    }

    public static String getBatchRequestUrl() {
        return url("/rest/e/v3/open/univ/batch");
    }

    public static String getMobileIdUrl() {
        return url("/rest/e/v3/open/mobileId");
    }
}
