/*
 * Checks that TemplateDeduper.dedupe keeps two templates that differ only in creative id, with
 * equal ecpm, in the order they were given.
 */
package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateDeduperTest {
    /**
     * Every template built here bids an ecpm of 10, so any reordering could not come from price.
     */
    private static AdTemplate template(long creativeId) {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adBaseInfo.creativeId = creativeId;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(Arrays.asList(adInfo));
        template.mBidEcpm = 10;
        return template;
    }

    @Test
    public void freshTemplatesOfEqualEcpmKeepTheirOrder() {
        AdTemplate first = template(1);
        AdTemplate second = template(2);
        List<AdTemplate> deduped = TemplateDeduper.dedupe(new ArrayList<>(Arrays.asList(first, second)));
        assertEquals(Arrays.asList(first, second), deduped);
    }
}
