// Stand-in for the Kuaishou ad SDK's init-config service under its other package (outside code).
package com.kwad.sdk.service.config;

public interface SdkSwitchConfig {
    boolean isSwitchOn();
}
