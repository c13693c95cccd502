// Stand-in for the Kuaishou ad SDK's init-config service (outside code): what the host gave the SDK at init
// (context, app id and name, test mode) and the SDK's own version and switches.
package com.kwad.sdk.service.api;

import android.content.Context;

public interface SdkSwitchConfig {
    Context getContext();

    String getAppId();

    String getAppName();

    String getApiVersion();

    int getApiVersionCode();

    boolean isTestMode();

    boolean isSandBox();

    boolean isWrapEnabled();

    boolean isEnabled();
}
