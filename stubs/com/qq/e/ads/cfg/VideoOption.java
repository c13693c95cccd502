/* Stand-in for the Tencent GDT ad SDK video options (no registry serves the SDK). */
package com.qq.e.ads.cfg;

/**
 * Immutable options made by Builder. Only the muted flag and the autoplay policy are kept, and the
 * other Builder setters ignore their argument.
 */
public class VideoOption {
    public static final class AutoPlayPolicy {
        public static final int WIFI = 0;
        public static final int ALWAYS = 1;
        public static final int NEVER = 2;
    }

    public final boolean autoPlayMuted;
    public final int autoPlayPolicy;

    VideoOption(Builder b) {
        autoPlayMuted = b.autoPlayMuted;
        autoPlayPolicy = b.autoPlayPolicy;
    }

    public static class Builder {
        boolean autoPlayMuted = true;
        int autoPlayPolicy = AutoPlayPolicy.WIFI;

        public Builder setAutoPlayMuted(boolean muted) { autoPlayMuted = muted; return this; }

        public Builder setAutoPlayPolicy(int policy) { autoPlayPolicy = policy; return this; }

        public Builder setDetailPageMuted(boolean muted) { return this; }

        public Builder setEnableDetailPage(boolean enable) { return this; }

        public Builder setNeedCoverImage(boolean need) { return this; }

        public Builder setNeedProgressBar(boolean need) { return this; }

        public VideoOption build() { return new VideoOption(this); }
    }
}
