// Stand-in for the Kuaishou ad SDK's image loader (outside code): loads an ad's app icon from its URL into an image
// view with rounded corners (the radius in dp), or a round icon over a placeholder, through Glide.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class KSImageLoader {
    private KSImageLoader() {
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
