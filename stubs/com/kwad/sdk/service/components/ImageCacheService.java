// Stand-in for the Kuaishou ad SDK's image cache service interface (outside code).
package com.kwad.sdk.service.components;

import java.io.File;

public interface ImageCacheService {
    File getCachedFile(String url);

    void download(boolean force, String url, String a, String b);
}
