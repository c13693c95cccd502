/* Stand-in for the Pangle (CSJ) plugin network's host name check (no registry serves the SDK): the platform's default verifier. */
package com.bytedance.sdk.openadsdk.api.plugin.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

public final class HostnameVerifierHolder {
    public static final HostnameVerifier VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
}
