/*
 * An image view that stores a URL and loads it through ImageLoader on the next layout pass. It
 * uses a bitmap request when imageType equals defaultImageType, which is 1. The URL is cleared
 * after the request is made, so later layouts do not reload it until setImageUrl is called again.
 */
package ad.bidding;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.loader.ImageLoader;

public class RemoteImageView extends AppCompatImageView {
    public String imageUrl;
    public int imageType;
    public int defaultImageType = 1;

    public RemoteImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Loads the pending image once, then clears it
        if (this.imageUrl != null) {
            // imageType starts at 0, so the generic load path is used unless setImageType(1) is
            // called before layout.
            if (this.imageType == this.defaultImageType) {
                ImageLoader.getRequestManager(this).asBitmap().load(this.imageUrl).into(this);
            } else {
                ImageLoader.getRequestManager(this).load(this.imageUrl).into(this);
            }
            this.imageUrl = null;
        }
    }
}
