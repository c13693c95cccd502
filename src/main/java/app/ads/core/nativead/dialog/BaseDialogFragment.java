/*
 * Builds a native ad view on top of BaseAdView that sits at the bottom of its frame. initView
 * inflates the ki_ layout, fills the call-to-action, title and description texts, and wires the
 * close button and download callbacks. isAdValid fixes the view's height at baseSizeDp.
 * setImageViewParams (given a bitmap) and setMediaViewParams (given a ready view) each fill
 * mediaView through setupBackground, then add the logo row. The bitmap field is shared between the
 * copy, the async load callback and closeAd, which recycles it; the static accessors let the
 * anonymous listeners reach instance fields.
 */
package app.ads.core.nativead.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.toast.DensityUtil;
import app.image.ImageLoader;
import app.util2.LogUtils;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import app.crypto2.Decryptor;

import com.support.text.StringDecoder;
import com.baidu.adapter.RatioFrameLayout;
import com.xxz.sjzhfd.R;

public class BaseDialogFragment extends BaseAdView {

    /**
     * Base size in dp. It sets the whole view's height in isAdValid and, times 16/9, the media
     * width in initView.
     */
    private static int baseSizeDp = 100;
    private ViewGroup contentView;
    private RelativeLayout footerLayout;
    private TextView titleView;
    private RatioFrameLayout mediaView;
    private LinearLayout logoLayout;
    private static final String logTag = Decryptor.decrypt2(new byte[]{}, 157);
    /**
     * Image behind the media area. It holds a copy from setImageViewParams or a download from
     * setupBackground, and closeAd recycles and clears it.
     */
    private Bitmap bitmap;

    public BaseDialogFragment(@NonNull Context context, NativeAdData adData) {
        super(context, adData);
    }

    /**
     * Read by the image-load callback right after setBitmap stores a downloaded image.
     */
    public static Bitmap getBitmap(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.bitmap;
    }

    /**
     * Stacks a full-size image view and the j1n overlay in the container, or falls back to a solid
     * background color when there is neither a bitmap nor an image URL.
     */
    private void setupBackground(FrameLayout container, Bitmap bitmap) {
        // With a bitmap in hand, both layers are added at once with MATCH_PARENT (-1) in each
        // dimension.
        if (bitmap != null) {
            final ImageView imageView = createImageView(getContext(), bitmap);
            container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            ImageView imageView1 = new ImageView(getContext());
            imageView1.setScaleType(ImageView.ScaleType.FIT_XY);

            imageView1.setImageResource(R.drawable.j1n);
            container.addView(imageView1, new FrameLayout.LayoutParams(-1, -1));
        } else {
            // Without a bitmap, the same two layers are added first and the image view is filled
            // later by the async load.
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) {
                final ImageView imageView = createImageView(getContext(), null);
                container.addView(imageView, new FrameLayout.LayoutParams(-1, -1));

                ImageView imageView1 = new ImageView(getContext());
                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView1.setImageResource(R.drawable.j1n);
                container.addView(imageView1, new FrameLayout.LayoutParams(-1, -1));

                loadImage(imageUrl, new ImageLoader.LoadListener() {

                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        // If eventTracker is null by the time the load finishes, the result is
                        // only logged and nothing is shown.
                        if (getAdContent(BaseDialogFragment.this) == null) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 117), Decryptor.decrypt2(new byte[]{}, 96));
                        } else if (bitmap == null) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 221), Decryptor.decrypt2(new byte[]{}, 139));
                            // A successful load that still yields a null bitmap gets the plain
                            // color background instead.
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 11)));
                        } else {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 81), Decryptor.decrypt2(new byte[]{}, 10));
                            // Storing the bitmap in the field lets closeAd recycle the downloaded
                            // image as well.
                            BaseDialogFragment.setBitmap(BaseDialogFragment.this, bitmap);
                            imageView.setImageBitmap(BaseDialogFragment.getBitmap(BaseDialogFragment.this));
                        }
                    }

                    @Override
                    public void onLoadFail(String s, String s2) {
                        // On failure, a non-null eventTracker still leads to the color background,
                        // and the error text s2 goes to the log.
                        if (getAdData(BaseDialogFragment.this) == null) {
                            LogUtils.debugMessage(
                                    StringDecoder.decode(new byte[]{}, 141), StringDecoder.decode(new byte[]{}, 231));
                        } else {
                            LogUtils.debug(
                                    StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 114) + s2);
                            container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 25)));
                        }
                    }
                });
            } else {
                // An empty URL adds no image views at all, only the color.
                container.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 204)));
            }
        }

        LogUtils.debug(
                Decryptor.decrypt2(new byte[]{}, 254), Decryptor.decrypt2(new byte[]{}, 105));
    }

    /**
     * getAdData and getAdContent both return eventTracker; the load callbacks use them as a guard.
     */
    public static AdSlot2 getAdData(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.eventTracker;
    }

    public static NativeAdData getNativeAd(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.adData;
    }

    public static NativeAdData getContentAd(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.adData;
    }

    /**
     * Returns the same bitmap it stores, so it can be used inline.
     */
    public static Bitmap setBitmap(BaseDialogFragment adDialogFragment, Bitmap bitmap) {
        adDialogFragment.bitmap = bitmap;
        return bitmap;
    }

    public static NativeAdData getAdInfo(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.adData;
    }

    public static AdSlot2 getAdContent(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.eventTracker;
    }

    public static NativeAdData getAdMeta(BaseDialogFragment adDialogFragment) {
        return adDialogFragment.adData;
    }

    @Override
    public void closeAd() {
        super.closeAd();
        // The isRecycled check and the nulling make a second closeAd call a no-op for the bitmap.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public void initView() {
        // Inflated with no parent; its layout params come from the next lines.
        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ki_, null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        // 80 is Gravity.BOTTOM, so the wrap-content layout hugs the bottom of this frame.
        layoutParams.gravity = 80;
        addView(contentView, layoutParams);

        footerLayout = (RelativeLayout) findViewById(R.id.ypo);
        titleView = (TextView) findViewById(R.id.ry1);
        TextView contentTextView = (TextView) findViewById(R.id.n7a);
        TextView textView = (TextView) findViewById(R.id.hls);
        mediaView = (RatioFrameLayout) findViewById(R.id.zt6);
        ImageView closeButton = (ImageView) findViewById(R.id.xuo);
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.jh0);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // Rules 11 and 12 are ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM, which put the logo row
        // in the footer's bottom-right corner.
        layoutParams2.addRule(11);
        layoutParams2.addRule(12);
        footerLayout.addView(logoLayout, layoutParams2);
        // The binder maps ids to roles: ry1 (titleView) as media, zt6 (mediaView) as icon, jh0
        // (logoLayout) as main image, n7a as title and hls as text.
        container = new ViewBinder.Builder(contentView).setMediaViewId(R.id.ry1).setIconImageId(R.id.zt6).setMainImageId(R.id.jh0).setTitleId(R.id.n7a).setTextId(R.id.hls);
        ViewGroup.LayoutParams layoutParams3 = mediaView.getLayoutParams();
        // Example: if 100 dp converts to 300 px, the width is 300*16/9 = 533 px after integer
        // division.
        layoutParams3.width = DensityUtil.dpToPx(getContext(), baseSizeDp) * 16 / 9;
        mediaView.setLayoutParams(layoutParams3);
        // The footer, media, call-to-action and title views are collected in the inherited
        // childViews list.
        childViews.add(footerLayout);
        childViews.add(mediaView);
        childViews.add(titleView);
        childViews.add(contentTextView);
        String dsc = "";
        if (!TextUtils.isEmpty(adData.getDesc())) {
            dsc = adData.getDesc();
        }
        if (!TextUtils.isEmpty(dsc)) {
            textView.setText(dsc);
        } else {
            // INVISIBLE rather than GONE keeps the empty description's space in the layout.
            textView.setVisibility(View.INVISIBLE);
        }
        String action = adData.getButtonText();
        // The button text goes into titleView; an empty one is replaced by a fixed label.
        if (!TextUtils.isEmpty(action)) {
            titleView.setText(action);
        } else {
            titleView.setText(Decryptor.decrypt2(new byte[]{}, 182));
        }
        String title;
        if (!TextUtils.isEmpty(adData.getTitle())) {
            title = adData.getTitle();
        } else {
            title = Decryptor.decrypt2(new byte[]{}, 34);
        }
        contentTextView.setText(title);

        // An empty listener still makes the whole view clickable, so taps that miss every child
        // are consumed here.
        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        // titleView gets the download state texts.
        setDownloadListener(titleView);
    }

    @Override
    public String getAdType() {
        return Decryptor.decrypt2(new byte[]{}, 145);
    }

    @Override
    public boolean isAdValid() {
        // Always true; it also sets this view to full width and baseSizeDp high as a side effect.
        setLayoutParams(new FrameLayout.LayoutParams(-1, DensityUtil.dpToPx(getContext(), baseSizeDp)));
        return true;
    }

    @Override
    public void renderAdWithUrl(ActivityBridge activity, String tplUrl) {
        super.renderAdWithUrl(activity, tplUrl);
        AnimatorSet animatorSet = new AnimatorSet();
        // Thirteen keyframes swing the value between 15 and -15 three times and end at 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(titleView, Decryptor.decrypt2(new byte[]{}, 238), new float[]{0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f, 15f, 0f, -15f, 0f});
        // -1 is ValueAnimator.INFINITE, so the shake never stops on its own.
        animator.setRepeatCount(-1);
        // The set's duration applies to its child, so each 13-keyframe pass takes 1000 ms.
        animatorSet.setDuration(1000);
        animatorSet.play(animator);
        animatorSet.start();
        // Kept in the inherited animatorSet field.
        this.animatorSet = animatorSet;
    }

    @Override
    public void setDownloadListener(final TextView textView) {
        // Each label change below happens only when the ad has a non-empty button text and
        // textView is not null.
        adData.setDownloadListener(new AdInfo3.DownloadListener2() {

            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(BaseDialogFragment.getAdInfo(BaseDialogFragment.this).getButtonText()) && textView != null) {
                    textView.setText(Decryptor.decrypt2(new byte[]{}, 208));
                }
            }

            @Override
            public void onDownloadFailed(int i, String str) {
                if (!TextUtils.isEmpty(BaseDialogFragment.getAdMeta(BaseDialogFragment.this).getButtonText()) && textView != null) {
                    // On failure the original button text is restored.
                    textView.setText(BaseDialogFragment.getNativeAd(BaseDialogFragment.this).getButtonText());
                }
            }

            @Override
            public void onDownloadFinished() {
                if (!TextUtils.isEmpty(BaseDialogFragment.getContentAd(BaseDialogFragment.this).getButtonText()) && textView != null) {
                    textView.setText(Decryptor.decrypt2(new byte[]{}, 127));
                }
            }

            // Progress is ignored, so the label only changes at start, failure and finish.
            @Override
            public void onDownloadProgress(int i) {
            }
        });
    }

    @Override
    public void setImageViewParams(final Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());

        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setId(R.id.tla);

        // The bitmap's own size decides whether it fills mediaView or keeps its native size.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Only small square images keep their pixel size. Example: 120x120 shows at 120 px,
        // centered, while 200x200 or 120x90 stretches to MATCH_PARENT with FIT_CENTER.
        if (width == height && (width < 150.0f || height < 150.0f)) {
            layoutParams.width = width;
            layoutParams.height = height;
        }

        // A mutable RGB_565 copy is stored, so closeAd recycles this copy and never the bitmap
        // passed in.
        Bitmap bitmap1 = bitmap.copy(Bitmap.Config.RGB_565, true);
        this.bitmap = bitmap1;
        // The background layers go in first, so the image view added next sits on top of them.
        setupBackground(mediaView, bitmap1);
        mediaView.addView(imageView, layoutParams);
        setGGLogo(logoLayout);
    }

    @Override
    public void setMediaViewParams(View view) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // If adData has no bitmap, setupBackground falls back to loading from the image URL or a
        // plain color.
        setupBackground(mediaView, adData.getBitmap());
        mediaView.addView(view, layoutParams);
        setGGLogo(logoLayout);
    }

}
