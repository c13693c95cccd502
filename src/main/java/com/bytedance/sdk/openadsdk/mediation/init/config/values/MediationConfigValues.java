/*
 * Packs a mediation config into a SparseArray keyed 264101–264111 for the bridge layer. Most
 * entries are ValueGetter objects whose get() calls the matching config method, so those values
 * are read when get() runs, not when the array is built. The user-info entry is the exception: it
 * is converted right away into its own nested array by UserInfoSegmentValues. A null config yields
 * null rather than an empty array.
 */
package com.bytedance.sdk.openadsdk.mediation.init.config.values;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationConfig;

import java.util.Map;

import guard.values.proto.builder.core.impl.AppContextHolder;

import org.json.JSONObject;

public class MediationConfigValues {

    public static final SparseArray<Object> buildConfigValues(final IMediationConfig mediationConfig) {
        AppContextHolder builder = AppContextHolder.create();
        if (mediationConfig == null) {
            // Callers must handle a null result; the builder created above is simply dropped.
            return null;
        }
        // Each getter captures mediationConfig, so later changes to the config object show up in
        // what get() returns.
        builder.put(264101, new ValueSet.ValueGetter() {
            public String value() {
                return mediationConfig.getPublisherDid();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264102, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationConfig.isOpenAdnTest();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        // Built eagerly, unlike the other entries; the getter is called once for the null test and
        // again for the conversion, and a null user info is stored as a null value under 264103.
        builder.put(264103, mediationConfig.getMediationConfigUserInfoForSegment() != null ? UserInfoSegmentValues.buildUserInfoValues(mediationConfig.getMediationConfigUserInfoForSegment()) : null);

        builder.put(264104, new ValueSet.ValueGetter() {
            public Map value() {
                return mediationConfig.getLocalExtra();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264105, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationConfig.getHttps();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264106, new ValueSet.ValueGetter() {
            public JSONObject value() {
                return mediationConfig.getCustomLocalConfig();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264107, new ValueSet.ValueGetter() {
            public String value() {
                return mediationConfig.getOpensdkVer();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264108, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationConfig.isWxInstalled();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264109, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationConfig.isSupportH265();
            }

            @Override
            public Object get() {
                return value();
            }
        });

        builder.put(264110, new ValueSet.ValueGetter() {
            public Boolean value() {
                return mediationConfig.isSupportSplashZoomout();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        builder.put(264111, new ValueSet.ValueGetter() {
            public String value() {
                return mediationConfig.wxAppId();
            }

            @Override
            public Object get() {
                return value();
            }
        });
        // The builder is turned into a ValueSet only to take its raw array, which is what the
        // caller receives.
        return builder.build().sparseArray();
    }

}
