// Stand-in for the Kuaishou ad SDK's shake listener interface (outside code).
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onShake(double magnitude);

    void onShakeFailed();
}
