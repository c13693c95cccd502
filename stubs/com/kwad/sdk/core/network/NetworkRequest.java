// Stand-in for the Kuaishou ad SDK's network request interface under its other name (outside code).
package com.kwad.sdk.core.network;

public interface NetworkRequest extends NetRequest {
}
