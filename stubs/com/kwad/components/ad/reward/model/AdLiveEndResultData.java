// Stand-in for the Kuaishou ad SDK's answer about an ended live push (outside code): its counts and duration.
package com.kwad.components.ad.reward.model;

public class AdLiveEndResultData {
    public static class AdLivePushEndInfo {
        public String mDisplayWatchingUserCount;
        public String mDisplayLikeUserCount;
        public long mLiveDuration;
    }
}
