package ads.core;

/** Told the answer to a banner fetch of an ads.plugin.BannerController. */
public interface StringDigest {
}
