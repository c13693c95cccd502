// Stand-in for the Kuaishou ad SDK's proxy event data (outside code).
package com.kwad.components.core.proxy.model;

public class ProxyReportData {
    public String proxyKey;
    public int proxyState;
    public String proxyValue;
    public String proxyExtra;
}
