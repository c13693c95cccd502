// Stand-in for the Kuaishou ad SDK's ad-load result listener (outside code).
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdLoadListener {
    void onSuccess(@NonNull AdResultData data, boolean fromCache);

    void onError(int errorCode, String errorMsg);
}
