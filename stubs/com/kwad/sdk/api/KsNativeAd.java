// Stand-in for the Kuaishou ad SDK's public native-ad type (outside code): a loaded native ad handed to the app.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
