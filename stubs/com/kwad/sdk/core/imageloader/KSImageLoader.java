// Stand-in for the Kuaishou ad SDK's image loader (outside code): loads an ad's app icon from its URL into an image
// view with rounded corners (the radius in dp), or a round icon over a placeholder, an image into a view, or an
// image as a bitmap told to a loading listener, through Glide.
package com.kwad.sdk.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public final class KSImageLoader {
    // Load options: a plain image, as fetched.
    public static final int IMGOPTION_NORMAL = 0;

    private KSImageLoader() {
    }

    public static void loadImage(ImageView imageView, String url, AdTemplate adTemplate) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    public static void loadImage(String url, AdTemplate adTemplate, int option, ImageLoadingListener listener) {
        listener.onLoadingStarted(url, null);
        Glide.with(ServiceProvider.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                DecodedResult result = new DecodedResult();
                result.mBitmap = resource;
                listener.onLoadingComplete(url, null, result);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onLoadingFailed(url, null, new FailReason(null));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                listener.onLoadingCancelled(url, null);
            }
        });
    }

    public static void loadAppIcon(ImageView imageView, String url, AdTemplate adTemplate, int radiusDp) {
        if (imageView == null) {
            return;
        }
        RequestBuilder<?> request = Glide.with(imageView.getContext()).load(url);
        int radius = Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density);
        if (radius > 0) {
            request = request.transform(new RoundedCorners(radius));
        }
        request.into(imageView);
    }

    public static void loadCircleIcon(ImageView imageView, String url, Drawable placeholder) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).circleCrop()
                .into(imageView);
    }
}
