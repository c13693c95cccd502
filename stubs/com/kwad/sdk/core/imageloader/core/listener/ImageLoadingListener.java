// Stand-in for the Kuaishou ad SDK's image-loading listener (outside code): told as an image load starts, fails, is
// cancelled or completes; onDecode may decode the fetched bytes itself (true) before the loader does.
package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

import java.io.InputStream;

public interface ImageLoadingListener {
    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingCancelled(String imageUri, View view);

    boolean onDecode(String imageUri, InputStream inputStream, DecodedResult decodedResult);

    void onLoadingComplete(String imageUri, View view, DecodedResult decodedResult);
}
