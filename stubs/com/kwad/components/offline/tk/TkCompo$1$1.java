// Stand-in for the Kuaishou ad SDK's config listener of the started template engine (outside code): tells the engine
// component the SDK's config changed.
package com.kwad.components.offline.tk;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.sdk.core.response.model.SdkConfigData;

public final class TkCompo$1$1 implements ConfigRequestManager.ConfigListener {
    private final TkComponentsImpl components;

    public TkCompo$1$1(TkCompo$1 owner, TkComponentsImpl components) {
        this.components = components;
    }

    @Override
    public void onConfigLoaded(@NonNull SdkConfigData configData) {
        components.updateConfigs();
    }

    @Override
    public void onCacheLoaded() {
        components.updateConfigs();
    }
}
