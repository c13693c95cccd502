// Stand-in for the Kuaishou ad SDK's public banner-ad type (outside code): a loaded banner ad handed to the app.
package com.kwad.sdk.api;

public interface KsBannerAd {
}
