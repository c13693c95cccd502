// Stand-in for the Kuaishou ad SDK's per-scene feature switches (outside code): the remote config item (a JSON
// object: feature name -> ad position ids) says for which ad positions a feature is on; the ad server that would
// send it is not rebuilt, so by default no feature is on.
package com.kwad.components.core.scene;

import com.kwad.sdk.core.config.item.StringConfigItem;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneFeatureManager {
    private static final SceneFeatureManager INSTANCE = new SceneFeatureManager();
    private static final StringConfigItem SCENE_FEATURES = new StringConfigItem("sceneFeatures", "");

    public static SceneFeatureManager getInstance() {
        return INSTANCE;
    }

    public boolean isFeatureEnabled(SceneImpl scene, String feature) {
        try {
            JSONArray posIds = new JSONObject(SCENE_FEATURES.getValue()).optJSONArray(feature);
            for (int i = 0; scene != null && posIds != null && i < posIds.length(); i++) {
                if (posIds.optLong(i) == scene.getPosId()) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
