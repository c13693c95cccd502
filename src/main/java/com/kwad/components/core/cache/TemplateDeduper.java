/*
 * Merges ad templates by sorting them best first and keeping one template per ad id. The
 * comparator orders by descending ecpm and, on a tie, puts fresh templates ahead of ones restored
 * from the cache. dedupe therefore keeps the highest-ecpm copy of each ad and prefers the network
 * copy when ecpm matches. Its request path sends the request to the network through NetworkLoader.
 */
package com.kwad.components.core.cache;

import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import app.crypto2.TextDecoder;

public final class TemplateDeduper implements CacheStrategy {

    public static final class TemplateComparator implements Comparator {
        private TemplateComparator() {
        }

        /**
         * Public entry to the private constructor; the byte argument is ignored.
         */
        public TemplateComparator(byte b) {
            this();
        }

        // Higher ecpm first; on a tie, fresh templates before cached ones.
        private static int compareTemplates(AdTemplate adTemplate, AdTemplate adTemplate2) {
            // Subtracting the first ecpm from the second gives descending order: 30 against 70
            // yields 40, so the 70 template sorts first.
            int diff = AdTemplateHelper.getEcpm(adTemplate2) - AdTemplateHelper.getEcpm(adTemplate);
            if (diff != 0) {
                return diff;
            }
            boolean fromCache = adTemplate.fromCache;
            // fromCache is set by CachedAd.restoreResult, so cached copies sort after fresh ones
            // of equal ecpm.
            return (fromCache == adTemplate2.fromCache) ? 0 : fromCache ? 1 : -1;
        }

        @Override // java.util.Comparator
        public final int compare(Object obj, Object obj2) {
            return compareTemplates((AdTemplate) obj, (AdTemplate) obj2);
        }
    }

    /**
     * Returns null for null input. Otherwise it sorts the given list in place, then keeps the
     * first template seen for each ad id. For example, ad 7 at ecpm 90 from the cache, ad 7 at
     * ecpm 90 fresh, and ad 8 at 50 yield the fresh ad 7, then ad 8.
     */
    public static List<AdTemplate> dedupe(List<AdTemplate> list) {
        if (list == null) {
            return null;
        }
        Collections.sort(list, new TemplateComparator((byte) 0));
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        for (AdTemplate adTemplate : list) {
            long adId = AdTemplateHelper.getAdId(adTemplate);
            if (!hashSet.contains(Long.valueOf(adId))) {
                hashSet.add(Long.valueOf(adId));
                arrayList.add(adTemplate);
            }
        }
        return arrayList;
    }

    @Override
    public final void request(AdRequest adRequest) {
        NetworkLoader.requestAds(adRequest, new RequestListener(adRequest) {
        });
    }

    @Override
    public final String getName() {
        return TextDecoder.decode(new byte[]{}, 110);
    }
}
