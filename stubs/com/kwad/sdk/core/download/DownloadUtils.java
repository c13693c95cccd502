// Stand-in for the Kuaishou ad SDK's download helpers (outside code): where an ad's app package is downloaded to.
package com.kwad.sdk.core.download;

import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdInfo;

public final class DownloadUtils {
    public static String getDownloadFilePath(AdInfo adInfo) {
        return AdInfoUtils.getDownloadFilePath(adInfo);
    }
}
