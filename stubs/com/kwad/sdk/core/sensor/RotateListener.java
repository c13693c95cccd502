// Stand-in for the Kuaishou ad SDK's rotation listener interface (outside code).
package com.kwad.sdk.core.sensor;

public interface RotateListener {
    void onRotate(String result);

    void onRotateFailed();
}
