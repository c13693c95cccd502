/* Stand-in for the PhotoView library's zoomable image view (served only by JitPack): an ImageView whose scale sets its image scale. */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float scale = 1f;
    private boolean zoomable = true;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getScale() { return scale; }

    public void setScale(float scale, boolean animate) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setScale(float scale) {
        setScale(scale, false);
    }

    /** Whether the user may zoom the image (the stand-in has no gestures; it keeps the flag). */
    public boolean isZoomable() { return zoomable; }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }
}
