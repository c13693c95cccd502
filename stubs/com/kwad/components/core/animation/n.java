// Stand-in for the Kuaishou ad SDK's per-scene feature switches under a short name (outside code): b() is
// SceneFeatureManager's check; sB() is the native-ad load mode, an item of the remote config with its default.
package com.kwad.components.core.animation;

import com.kwad.components.core.scene.SceneFeatureManager;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.internal.api.SceneImpl;

public final class n {
    private static final n INSTANCE = new n();
    private static final IntConfigItem NATIVE_LOAD_MODE = new IntConfigItem("nativeLoadMode", 0);

    public static n sA() {
        return INSTANCE;
    }

    public boolean b(SceneImpl scene, String feature) {
        return SceneFeatureManager.getInstance().isFeatureEnabled(scene, feature);
    }

    public int sB() {
        return NATIVE_LOAD_MODE.getValue();
    }
}
