// Stand-in for a Kuaishou ad SDK class (outside code); here only the JSON models nested in it.
package com.kwad.components.ad.splashscreen;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SplashPreloadManager {
    public static class PreLoadItem extends BaseJsonModel {
        public long cacheTime;
        public long expiredTime;
        public String preloadId;
        public int materialType;
    }
}
