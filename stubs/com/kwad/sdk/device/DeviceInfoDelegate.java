// Stand-in for the Kuaishou ad SDK's device-id provider the host may hand in (outside code).
package com.kwad.sdk.device;

public interface DeviceInfoDelegate extends DeviceInfoProvider {
}
