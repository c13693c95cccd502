// Stand-in for the Kuaishou ad SDK's request-security interface under its crypto name (outside code).
package com.kwad.sdk.core.crypto;

import com.kwad.sdk.core.security.SecurityProvider;

public interface RequestSecurityProvider extends SecurityProvider {
}
