/* Stand-in for the Pangle (CSJ) mediation loader settings (no registry serves the SDK): the custom loader's class name. */
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class MediationLoaderConfig {
    public static final int KEY_CLASS_NAME = 8010;

    private final ValueSet values;

    private MediationLoaderConfig(ValueSet values) {
        this.values = values;
    }

    public static MediationLoaderConfig create(ValueSet values) {
        return new MediationLoaderConfig(values);
    }

    public String getClassName() {
        return values == null ? null : values.stringValue(KEY_CLASS_NAME);
    }
}
