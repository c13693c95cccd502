package ads.core;

/** Told the answer to a banner request of an ads.plugin.BannerController. */
public interface BannerRequestCallback {
}
