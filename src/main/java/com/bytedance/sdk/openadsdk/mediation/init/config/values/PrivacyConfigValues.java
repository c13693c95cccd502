/*
 * Packs a privacy config into a SparseArray keyed 262114–262118. Each entry is a ValueGetter whose
 * get() calls the matching config method, so values such as the OAID or personal-ads flags are
 * read when get() runs, not when the array is built. A null config yields null.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.List;

import guard.values.proto.builder.core.impl.AppContextHolder;

public class PrivacyConfigValues {

    public static final SparseArray<Object> buildPrivacyValues(final IMediationPrivacyConfig mediationPrivacyConfig) {
        AppContextHolder builder = AppContextHolder.create();
        if (mediationPrivacyConfig == null) {
            // Null input gives null, not an empty array, so readers must test for it.
            return null;
        }
        // The lists are returned as the config gives them; this code makes no copy.
        builder.put(262114, new ValueSet.ValueGetter() {
            public List value() {
                return mediationPrivacyConfig.getCustomAppList();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262115, new ValueSet.ValueGetter() {
            public List value() {
                return mediationPrivacyConfig.getCustomDevImeis();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262116, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationPrivacyConfig.isCanUseOaid();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262117, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationPrivacyConfig.isLimitPersonalAds();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(262118, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationPrivacyConfig.isProgrammaticRecommend();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // Returns the raw array backing the built ValueSet.
        return builder.build().sparseArray();
    }
}
