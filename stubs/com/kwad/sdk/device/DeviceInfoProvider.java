// Stand-in for the Kuaishou ad SDK's device-id provider interface (outside code).
package com.kwad.sdk.device;

public interface DeviceInfoProvider {
    String getImei();

    String getAndroidId();

    String getSerialNumber();

    String getIccId();

    String getOaid();
}
