/*
 * Banner ad contract: readiness, key and placement checks, requesting or fetching ads by type,
 * unit id and placement, binding into a View, logging, reset, release, and error code and priority
 * queries.
 */
package ads.plugin;

import android.view.View;

import ads.core.BannerRequestCallback;
import ads.core.StringDigest;

public interface BannerController {
    boolean isAdReady();

    boolean isValid(String sdkKey);

    boolean isBlocked(String placeId);

    void requestAd(int type, String adUnitId, String placement, BannerRequestCallback cb);

    boolean shouldShow(String key, String adUnitId, boolean isBanner, boolean byServer, boolean v1);

    void bindView(View container, int type, String adUnitId, String placement);
    void logEvent(int opCode, String key);
    void reset();
    void release();
    int getErrorCode();
    int getPriority(boolean v1);

    /**
     * Shares the five-parameter signature of shouldShow.
     */
    boolean canLoad(String key, String adUnitId, boolean isBanner, boolean byServer, boolean v1);
    /**
     * Takes the same type, unit id and placement arguments as requestAd, but completion goes to a
     * StringDigest instead of a BannerRequestCallback.
     */
    void fetchAd(int type, String adUnitId, String placement, StringDigest cb);
}
