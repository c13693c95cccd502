/*
 * An image view that loads its picture from a URL through ImageLoader at the first layout after
 * the URL is set. setImageUrl stores a new URL, clears loadStarted and requests layout. onLayout
 * then claims loadStarted with compareAndSet, so only one pass issues a request. The request is
 * sized from the view's bounds, or 360x640 dp when it has none. imageType chooses GIF or
 * center-cropped bitmap loading, and must be set before that layout.
 */
package com.velraria.info;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.nativead.DrawableIds;
import app.toast.DensityUtil;
import app.image.loader.ImageLoader;
import com.bumptech.glide.RequestBuilder;

public class UrlImageView extends AppCompatImageView {

    /**
     * An empty value means nothing is loaded. Assigning this public field directly skips the flag
     * reset in setImageUrl.
     */
    public String imageUrl = "";
    public int imageType;
    /**
     * True once a request has been issued for the current URL. Only setImageUrl resets it, and
     * only when the URL changes.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public UrlImageView(@NonNull Context context) {
        super(context);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;

        if (!TextUtils.isEmpty(imageUrl) && loadStarted.compareAndSet(false, true)) {
            int result;
            // Either side being positive counts as laid out. A 300x200 view requests 300x300.
            if (width > 0 || height > 0) {
                // Square request sized to the larger side
                result = Math.max(width, height);
                height = result;
            } else {
                // Not laid out yet: request 360x640 dp
                result = DensityUtil.dp2px(getContext(), 360.0F);
                height = DensityUtil.dp2px(getContext(), 640.0F);
            }

            RequestBuilder<?> imageTarget;
            // Type 1 loads the image as a GIF
            if (imageType == 1) {
                imageTarget = ImageLoader.with(this).asGif().load(imageUrl);
            } else {
                imageTarget = ImageLoader.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .centerCrop()
                        .placeholder(DrawableIds.placeholder);
            }
            // override fixes the decoded size before the result is delivered into this view.
            imageTarget.override(result, height).into(this);
        }
    }

    /**
     * The type takes effect only on the next load. Changing it alone does not reload.
     */
    public void setImageType(int type) {
        this.imageType = type;
    }

    public void setImageUrl(String imageUrl) {
        // An equal URL is ignored, so repeated calls don't reload. A null argument throws
        // NullPointerException.
        if (!imageUrl.equals(this.imageUrl)) {
            this.imageUrl = imageUrl;
            loadStarted.set(false);
            requestLayout();
        }
    }
}
