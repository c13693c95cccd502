// Stand-in for the Kuaishou ad SDK's prefetched ad (outside code): a template fetched ahead, with how it was
// fetched (LoadType).
package com.kwad.components.core.prefetch;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class PrefetchItem {
    public final AdTemplate adTemplate;
    public final int loadType;

    public PrefetchItem(AdTemplate adTemplate, int loadType) {
        this.adTemplate = adTemplate;
        this.loadType = loadType;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }

    public static List<AdTemplate> toAdTemplates(List<PrefetchItem> items) {
        List<AdTemplate> templates = new ArrayList<>();
        if (items != null) {
            for (PrefetchItem item : items) {
                templates.add(item.adTemplate);
            }
        }
        return templates;
    }
}
