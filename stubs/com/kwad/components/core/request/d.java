// Stand-in for the Kuaishou ad SDK's ad-load listener under its short name (outside code): AdLoadListener, whose
// answer arrives as b(data).
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public abstract class d implements AdLoadListener {
    public abstract void b(@NonNull AdResultData data);

    @Override
    public void onSuccess(@NonNull AdResultData data, boolean fromCache) {
        b(data);
    }
}
