// Stand-in for the Kuaishou ad SDK's service that gives the intent flags to use for a deeplink scheme (outside code).
package com.kwad.sdk.service.api;

public interface SchemeFlagsService {
    int getIntentFlags(String scheme);
}
