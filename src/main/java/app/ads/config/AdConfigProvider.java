/*
 * Starts an ad load from a config string, a provider name and an activity source, reporting
 * through an AdLoadListener. It also exposes the identifying strings for the ad and app.
 */
package app.ads.config;

import org.jetbrains.annotations.NotNull;

public interface AdConfigProvider {

    void loadAd(
            @NotNull String adConfig,
            @NotNull String adProvider,
            @NotNull ActivityProvider activityProvider,
            int ignored,
            @NotNull AdLoadListener callback
    );

    @NotNull
    String getAdUnitId();

    @NotNull
    String getAppName();

    @NotNull
    String getAppVersion();

    @NotNull
    String getPlacement();
}
