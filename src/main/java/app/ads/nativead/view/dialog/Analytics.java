/*
 * Builds the visual layout of a native ad and fills its media area from whichever source arrives.
 * initView inflates the main content layout and a separate bottom strip with title, description
 * and button text, and records the view ids in a ViewBinder builder. A bitmap then goes through
 * setImageViewParams, or a ready media view goes through setMediaViewParams. populateMedia draws
 * the image under a frame overlay. If there is no bitmap it loads the ad's image URL
 * asynchronously, and if there is no URL either it falls back to a background colour. closeAd
 * recycles the bitmap kept in cachedBitmap.
 */
package app.ads.nativead.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image.ImageLoader;
import app.util2.LogUtils;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import app.crypto2.Decryptor;
import com.strings.codec.StringDecoder;
import com.baidu.adapter.RatioFrameLayout;
import com.xxz.sjzhfd.R;

public class Analytics extends BaseAdView {
    private static final String TAG = Analytics.class.getSimpleName();
    private RelativeLayout bottomView;
    private View contentView;
    /**
     * Holds either the RGB_565 copy made in setImageViewParams or the bitmap delivered by an async
     * load; closeAd recycles it and sets it back to null.
     */
    private Bitmap cachedBitmap;
    private ImageView imageView;
    private RatioFrameLayout mediaContainer;
    private ImageView iconView;
    private View.OnClickListener clickListener;

    public Analytics(@NonNull Context context, NativeAdData data) {
        super(context, data);
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessor used by the anonymous load listener to store the bitmap; it returns its
     * argument so the call can be used as an expression.
     */
    public static Bitmap setCachedBitmap(Analytics analytics, Bitmap bitmap) {
        analytics.cachedBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getCachedBitmap(Analytics analytics) {
        return analytics.cachedBitmap;
    }

    /**
     * Both this and getAdTracker return eventTracker; the load callbacks check it for null and
     * skip all view work when it is absent.
     */
    public static AdSlot2 getAdListener(Analytics analytics) {
        return analytics.eventTracker;
    }

    public static AdSlot2 getAdTracker(Analytics analytics) {
        return analytics.eventTracker;
    }

    @Override
    public void closeAd() {
        LogUtils.debugMessage(TAG, StringDecoder.decode(new byte[]{}, 25) + eventTracker.getAdId());
        super.closeAd();
        // The isRecycled check keeps a second closeAd call from recycling the same bitmap twice;
        // nulling the field releases the reference.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    public RelativeLayout getBottomView() {
        return bottomView;
    }

    @Override
    public void initView() {
        // Only contentView is attached to this view here; bottomView is inflated separately and
        // reaches callers through getBottomView.
        contentView = View.inflate(getContext(), R.layout.ra0, null);
        container = new ViewBinder.Builder(contentView).
                setIconImageId(R.id.m2e);
        mediaContainer = contentView.findViewById(R.id.m2e);
        iconView = contentView.findViewById(R.id.lpo);
        bottomView = (RelativeLayout) View.inflate(getContext(), R.layout.z97, null);
        TextView titleView = bottomView.findViewById(R.id.nxq);
        imageView = bottomView.findViewById(R.id.xwm);
        container.setTitleId(R.id.nxq);
        TextView descriptionView = bottomView.findViewById(R.id.dgf);
        container.setTextId(R.id.dgf);
        TextView cta = bottomView.findViewById(R.id.j2a);
        container.setMediaViewId(R.id.j2a);
        container.setIconImageId(R.id.m2e);
        titleView.setText(adData.getTitle());
        descriptionView.setText(adData.getDesc());
        cta.setText(adData.getButtonText());
        // The three text views are added to the base class's childViews list; the icon and media
        // views are not.
        childViews.add(titleView);
        childViews.add(descriptionView);
        childViews.add(cta);
        // Without a bitmap in the ad data, the icon keeps whatever the layout supplies.
        if (adData.getBitmap() != null) {
            iconView.setImageBitmap(adData.getBitmap());
        }
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(contentView, layoutParams);
    }

    @Override
    public String getAdType() {
        return Decryptor.decrypt2(new byte[]{}, 27);
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        ImageView adView = new ImageView(getContext());
        adView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adView.setImageBitmap(bitmap);
        adView.setId(R.id.tla);
        imageView.setImageBitmap(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        if (w < 150.0F || h < 150.0F) {
            layoutParams.width = w;
            layoutParams.height = h;
        }
        // Takes a mutable RGB_565 copy, so closeAd recycles this copy and never the caller's
        // bitmap.
        setCachedBitmap(this, bitmap.copy(Bitmap.Config.RGB_565, true));
        // populateMedia adds the cropped image and the frame first, so adView, added next, draws
        // on top of both.
        populateMedia(mediaContainer, cachedBitmap);
        mediaContainer.addView(adView, layoutParams);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        // The media view fills the container; if the ad has an image URL, that image is also
        // loaded into the bottom strip's imageView.
        mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(adData.getImageUrl())) {
            app.image.loader.ImageLoader.with(mediaView.getContext()).load(adData.getImageUrl()).into(imageView);
        }
    }

    @Override
    public boolean isAdValid() {
        // Always reports the ad as valid, whatever its data.
        return true;
    }

    /**
     * Fills the container with the given bitmap, or with the image loaded from the ad's URL,
     * covered by a frame overlay; falls back to a background color when there is nothing to show.
     */
    private void populateMedia(RatioFrameLayout container, Bitmap bitmap) {
        // In a FrameLayout, later children draw above earlier ones, so the FIT_XY frame drawable
        // added after the CENTER_CROP image covers it.
        if (bitmap != null) {
            bitmap.getWidth();
            bitmap.getHeight();
            final ImageView imageView = createImageView(getContext(), bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageView viewById = new ImageView(getContext());
            viewById.setScaleType(ImageView.ScaleType.FIT_XY);
            viewById.setImageResource(R.drawable.j1n);
            container.addView(viewById, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            // With no bitmap given, the image URL decides between an async load and a plain
            // background colour.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                // The image view starts empty and receives the bitmap only if the load succeeds;
                // the frame overlay is added at once.
                final ImageView imageView = createImageView(getContext(), null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                layoutParams.gravity = Gravity.CENTER;
                container.addView(imageView, layoutParams);
                ImageView viewById = new ImageView(getContext());
                viewById.setScaleType(ImageView.ScaleType.FIT_XY);
                viewById.setImageResource(R.drawable.j1n);
                container.addView(viewById, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadFail(String s, String s1) {
                        // A failed load with an event tracker present sets a fallback background
                        // colour and leaves the placeholder image empty.
                        if (getAdListener(Analytics.this) == null) {
                            LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 14), Decryptor.decrypt2(new byte[]{}, 225));
                            return;
                        }
                        LogUtils.debug(getLogTag(), Decryptor.decrypt2(new byte[]{}, 111) + s1);
                        container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 191)));
                    }

                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        if (getAdTracker(Analytics.this) == null) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 183), Decryptor.decrypt2(new byte[]{}, 171));
                            return;
                        }
                        // A reported success can still deliver a null bitmap; that case gets its
                        // own fallback colour.
                        if (bitmap == null) {
                            LogUtils.debug(getLogTag(), Decryptor.decrypt2(new byte[]{}, 39));
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 111)));
                            return;
                        }
                        LogUtils.debug(getLogTag(), Decryptor.decrypt2(new byte[]{}, 185));
                        // The loaded bitmap becomes cachedBitmap, so closeAd recycles it just like
                        // the copy from setImageViewParams.
                        setCachedBitmap(Analytics.this, bitmap);
                        imageView.setImageBitmap(getCachedBitmap(Analytics.this));
                    }
                });
            } else {
                // Neither a bitmap nor a URL is available, so only the background colour is set.
                container.setBackgroundColor(Color.parseColor(Decryptor.decrypt2(new byte[]{}, 198)));
            }
        }
        // This log runs on every path and does not wait for the async load to finish.
        LogUtils.debug(TAG, Decryptor.decrypt2(new byte[]{}, 83));
    }
}
