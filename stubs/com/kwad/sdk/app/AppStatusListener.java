// Stand-in for the Kuaishou ad SDK's listener of apps installed on the device (outside code).
package com.kwad.sdk.app;

public interface AppStatusListener {
    void onAppInstalled(String packageName);
}
