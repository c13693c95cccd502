// Stand-in for the Kuaishou ad SDK's request-security interface (outside code): signs, encrypts and decrypts
// requests to the ad server.
package com.kwad.sdk.core.security;

import java.util.Map;

public interface SecurityProvider {
    void addSignature(String url, Map<String, String> form, String signatureKey);

    String encrypt(String content);

    void addHeaders(Map<String, String> headers);

    String getResponseData(String responseData);
}
