// Stand-in for the Kuaishou ad SDK's network result listener (outside code).
package com.kwad.sdk.core.network;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.BaseResultData;

public interface RequestListener {
    void onSuccess(@NonNull NetRequest request, @NonNull BaseResultData result);

    void onError(@NonNull NetRequest request, int errorCode, String errorMsg);
}
