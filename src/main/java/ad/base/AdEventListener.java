/*
 * Callback with no arguments for an ad becoming ready or failing.
 */
package ad.base;

/**
 * 广告事件监听器
 */
public interface AdEventListener {
    void onAdReady();

    void onAdFailed();
}
