// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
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
