// Stand-in for the Kuaishou ad SDK's ad-result helper (outside code): the first ad of a result.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdResultDataHelper {
    private AdResultDataHelper() {
    }

    public static AdTemplate getAdTemplate(AdResultData data) {
        List<AdTemplate> list = data == null ? null : data.getAdTemplateList();
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
