// Stand-in for the Kuaishou ad SDK's scene reporter under its short name (outside code): SceneReporter.
package com.kwad.sdk.commercial.detailevent;

import com.kwad.sdk.internal.api.SceneImpl;

public final class d {
    public static void c(SceneImpl scene) {
        SceneReporter.reportScene(scene);
    }

    public static void a(SceneImpl scene, int count) {
        SceneReporter.reportSceneCount(scene, count);
    }
}
