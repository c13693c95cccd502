// Stand-in for the Kuaishou ad SDK's ad-load result listener under its other name (outside code).
package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

public interface AdResultListener {
    void onAdResult(@NonNull AdResultData data, boolean fromCache);

    void onError(int errorCode, String errorMsg);
}
