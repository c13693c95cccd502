// Stand-in for the Kuaishou ad SDK's host wrapper of an offline component (outside code): which plug-in package the
// component runs as.
package com.kwad.components.core.offline.init.impl;

import com.kwad.components.offline.api.core.api.IOfflineCompoWrapper;

public class OfflineCompoWrapper implements IOfflineCompoWrapper {
    private final String packageName;

    public OfflineCompoWrapper(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }
}
