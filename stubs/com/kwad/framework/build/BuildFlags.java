// Stand-in for the Kuaishou ad SDK's build flags (outside code): a release build.
package com.kwad.framework.build;

public final class BuildFlags {
    public static boolean isDebug = false;

    private BuildFlags() {
    }
}
