/*
 * A native-ad banner view that picks one of two inflated layouts from the slot's style and fills
 * its title, description and button from the ad data. It builds a media area that shows either a
 * supplied bitmap or an image loaded from the ad's URL, each with a full-size overlay drawable on
 * top. initView must run before the other overrides, because it calls initLayout and sets
 * rootView, layoutType and every view field they use. Download callbacks rewrite the button text
 * through formatHeadline. renderAdWithUrl reveals the close view after a delay and starts a
 * looping pulse, and closeAd recycles the cached bitmap.
 */
package ad.dialog.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.ads.view2.BaseAdView;
import app.crypto2.Decryptor;
import app.image.ImageLoader;
import app.util2.LogUtils;
import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import com.baidu.adapter.RatioFrameLayout;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

public class NativeBannerAdView extends BaseAdView {
    private static final String TAG = StringDecoder.decode(new byte[]{}, 171);
    /**
     * Bitmap that this view recycles in closeAd; it is set by a successful URL load or by the
     * RGB_565 copy in setImageViewParams.
     */
    private Bitmap cachedBitmap;
    private RatioFrameLayout mediaContainer;
    private TextView headlineView;
    private TextView descriptionView;
    private TextView callToActionView;
    private ImageView closeView;
    private View rootView;
    /**
     * Set in initLayout to 17 or 16, with any other slot style stored as 16; formatHeadline reads
     * it.
     */
    private int layoutType;
    private int layoutRes;
    /**
     * Horizontal row created in initView and given id jh0; each media setter places it at the
     * bottom-right of mediaContainer and passes it to setGGLogo.
     */
    private LinearLayout buttonRow;

    public NativeBannerAdView(@NonNull Context context, @NonNull NativeAdData nativeAdData) {
        super(context, nativeAdData);
    }

    /**
     * Static accessors let the anonymous listeners below reach private state; several return the
     * same field, adData or eventTracker, under different names.
     */
    public static NativeAdData getAdInfo(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.adData;
    }

    /**
     * Returns the bitmap it stored, so the call can also be used as an expression.
     */
    public static Bitmap setCachedBitmap(NativeBannerAdView nativeBannerAdView, Bitmap bitmap) {
        nativeBannerAdView.cachedBitmap = bitmap;
        return bitmap;
    }

    public static AdSlot2 getAdMedia(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.eventTracker;
    }

    public static NativeAdData getAdData(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.adData;
    }

    public static String formatHeadline(NativeBannerAdView nativeBannerAdView, String string) {
        return nativeBannerAdView.formatHeadline(string);
    }

    public static AdSlot2 getConfigCallback(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.eventTracker;
    }

    public static View getRootView(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.rootView;
    }

    public static NativeAdData getAdItem(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.adData;
    }

    // Inserts a separator into the middle of a four-character label on layout type 16.
    private String formatHeadline(String string) {
        // Example: with layoutType 16, a four-character label becomes its first two characters,
        // the decoded separator, then its last two; any other length, an empty or null string, or
        // type 17 returns the input unchanged.
        if (!TextUtils.isEmpty(string) && string.length() == 4
                && layoutType == 16) {
            return string.substring(0, 2) + StringDecoder.decode(new byte[]{}, 8) + string.substring(2);
        }
        return string;
    }

    private void buildMedia(RatioFrameLayout ratioFrameLayout, Bitmap bitmap) {
        // A non-null bitmap is shown directly with no load; otherwise the ad's image URL is tried,
        // and an empty URL leaves only a background colour.
        if (bitmap != null) { 
            ImageView imageView1 = createImageView(getContext(), bitmap);
            ratioFrameLayout.addView(imageView1, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the image so the overlay draws above it.
            ImageView mask = new ImageView(getContext());
            mask.setScaleType(ImageView.ScaleType.FIT_XY);
            mask.setImageResource(R.drawable.j1n);
            ratioFrameLayout.addView(mask, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            String imageUrl = getImageUrl();
            if (!TextUtils.isEmpty(imageUrl)) { 
                // The image view is added empty now and filled only when loadImage succeeds, so
                // the overlay is already layered above it.
                ImageView imageView1 = createImageView(getContext(), null);
                ratioFrameLayout.addView(imageView1, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView mask = new ImageView(getContext());
                mask.setScaleType(ImageView.ScaleType.FIT_XY);
                mask.setImageResource(R.drawable.j1n);
                ratioFrameLayout.addView(mask, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadImage(imageUrl, new ImageLoader.LoadListener() {
                    @Override
                    public void onLoadFail(String loadSource, String error) {
                        // Without a tracker the callback returns early, so no fallback colour is
                        // set.
                        if (getConfigCallback(NativeBannerAdView.this) == null) {
                            LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 127) , Decryptor.decrypt(new byte[]{}, 94));
                            return;
                        }
                        LogUtils.debug(StringDecoder.decode(new byte[]{}, 80) ,
                                Decryptor.decrypt(new byte[]{}, 122) + error);
                        ratioFrameLayout.setBackgroundColor(Color.parseColor(Decryptor.decrypt(new byte[]{}, 107)));
                    }

                    @Override
                    public void onLoadSuccess(String loadSource, Bitmap string) {
                        if (getAdMedia(NativeBannerAdView.this) == null) {
                            LogUtils.debugMessage(Decryptor.decrypt(new byte[]{}, 128) , StringDecoder.decode(new byte[]{}, 207));
                            return;
                        }
                        // A successful load that yields no bitmap is handled like a failure and
                        // gets a fallback background.
                        if (string == null) {
                            LogUtils.debug(Decryptor.decrypt(new byte[]{}, 86) ,
                                    Decryptor.decrypt(new byte[]{}, 151));
                            ratioFrameLayout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 203)));
                            return;
                        }
                        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 109) ,
                                        StringDecoder.decode(new byte[]{}, 92));
                        // Storing the loaded bitmap lets closeAd recycle it later.
                        setCachedBitmap(NativeBannerAdView.this, string);
                        imageView1.setImageBitmap(string);
                    }
                });
            } else {
                ratioFrameLayout.setBackgroundColor(Color.parseColor(Decryptor.decrypt(new byte[]{}, 127)));
            }
        }
        // Runs right after the branches above, before any asynchronous load has reported back.
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 135) ,
                Decryptor.decrypt(new byte[]{}, 16));
    }


    public static NativeAdData getNativeAdData(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.adData;
    }

    public static ImageView getCloseView(NativeBannerAdView nativeBannerAdView) {
        return nativeBannerAdView.closeView;
    }

    private void initLayout() {
        // Style 17 maps to layout tnl and 16 to lln; any other style reports an event and uses lln
        // with layoutType forced to 16, so formatHeadline behaves as for 16.
        final int bannerLayoutType = eventTracker.getStyle();
        this.layoutType = bannerLayoutType;
        switch (bannerLayoutType) {
            case 17:
                this.layoutRes = R.layout.tnl;
                break;
            case 16:
                this.layoutRes = R.layout.lln;
                break;
            default:
                // Unknown types fall back to layout type 16.
                this.layoutType = 16;
                eventTracker.reportEvent(StringDecoder.decode(new byte[]{}, 151) , Decryptor.decrypt(new byte[]{}, 207));
                this.layoutRes = R.layout.lln;
                break;
        }
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // Inflated with a null parent, so these params apply instead: full width, wrapped height,
        // centred.
        addView(LayoutInflater.from(getContext()).inflate(layoutRes, null), layoutParams);
        setBackgroundColor(Color.parseColor(Decryptor.decrypt(new byte[]{}, 178)));
        // rootView must be set here, before initView builds the ViewBinder and before
        // setViewListener registers its layout listener on it.
        this.rootView = findViewById(R.id.ypo);
    }

    private void setViewListener(TextView buttonTextView) {
        // An empty listener still makes the whole view clickable, while doing nothing itself on a
        // tap.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Each callback touches the button only when the ad has button text and a button view was
        // passed in. Start and finish write fixed decoded labels, progress writes the ad's own
        // button text and ignores the percentage, and failure changes nothing.
        adData.setDownloadListener(new AdInfo3.DownloadListener2() {
            @Override
            public void onDownloadStart() {
                if (!TextUtils.isEmpty(NativeBannerAdView.getNativeAdData(NativeBannerAdView.this).getButtonText()) && buttonTextView != null) {
                    buttonTextView.setText(formatHeadline(NativeBannerAdView.this, StringDecoder.decode(new byte[]{}, 110)));
                }
            }

            @Override
            public void onDownloadProgress(int i) {
                if (!TextUtils.isEmpty(getAdData(NativeBannerAdView.this).getButtonText()) && buttonTextView != null) {
                    buttonTextView.setText(formatHeadline(NativeBannerAdView.this, getAdItem(NativeBannerAdView.this).getButtonText()));
                }
            }

            @Override
            public void onDownloadFinished() {
                if (!TextUtils.isEmpty(getAdInfo(NativeBannerAdView.this).getButtonText()) && buttonTextView != null) {
                    buttonTextView.setText(formatHeadline(NativeBannerAdView.this, StringDecoder.decode(new byte[]{}, 139)));
                }
            }

            @Override
            public void onDownloadFailed(int i, String msg) {
            }
        });
        // Stretches the inner view to the root view's size until it covers it.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRootView(NativeBannerAdView.this).findViewById(R.id.kop).getLayoutParams();
                int rootW = getRootView(NativeBannerAdView.this).getWidth();
                int rootH = getRootView(NativeBannerAdView.this).getHeight();
                View innerView = getRootView(NativeBannerAdView.this).findViewById(R.id.kop);
                final int innerViewWidth = innerView.getWidth();
                final int innerViewHeight = innerView.getHeight();
                // The listener removes itself only once the kop view is at least as wide and as
                // tall as the root; until then each pass sets its params to the root's current
                // size, which triggers another layout. Example: root 1080x600 and inner 1080x540
                // sets 1080x600, and the next pass sees 1080x600 and removes the listener.
                if (innerViewWidth >= rootW && innerViewHeight >= rootH) {
                    getRootView(NativeBannerAdView.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    return;
                }
                layoutParams.width = rootW;
                layoutParams.height = rootH;
                innerView.setLayoutParams(layoutParams);
            }
        });
        // A tap on the close view goes through the overridden closeAd below.
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });
    }

    @Override
    public void closeAd() {
        // The parent's closeAd runs first, then the bitmap is recycled and the field cleared, so a
        // second call skips recycling.
        super.closeAd();
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
            cachedBitmap = null;
        }
    }

    @Override
    public void initView() {
        // Must come first: the binder and every findViewById below need the inflated layout and
        // rootView.
        initLayout();
        // The binder's ids match the fields found below: ry1 for headlineView, zt6 for
        // mediaContainer, jh0 for buttonRow, n7a for callToActionView and hls for descriptionView.
        container = new ViewBinder.Builder(this.rootView)
                .setMediaViewId(R.id.ry1)
                .setIconImageId(R.id.zt6)
                .setMainImageId(R.id.jh0)
                .setTitleId(R.id.n7a)
                .setTextId(R.id.hls);
        closeView = findViewById(R.id.xuo);
        buttonRow = new LinearLayout(getContext());
        callToActionView = findViewById(R.id.n7a);
        mediaContainer = findViewById(R.id.zt6);
        descriptionView = findViewById(R.id.hls);
        headlineView = findViewById(R.id.ry1);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setId(R.id.jh0);
        // childViews gets rootView, mediaContainer and headlineView, plus callToActionView further
        // down when that view exists.
        childViews.add(rootView);
        childViews.add(mediaContainer);
        childViews.add(headlineView);
        String descText;
        if (!TextUtils.isEmpty(adData.getDesc())) {
            descText = adData.getDesc();
        } else {
            descText = "";
        }
        if (!TextUtils.isEmpty(descText)) {
            descriptionView.setText(descText);
        } else {
            // INVISIBLE rather than GONE, so the empty description still keeps its space in the
            // layout.
            descriptionView.setVisibility(INVISIBLE);
        }
        String buttonText = adData.getButtonText();
        // With no button text from the ad, a decoded default is used instead; either way
        // formatHeadline may split a four-character label on type 16.
        if (!TextUtils.isEmpty(buttonText)) {
          buttonText = formatHeadline(buttonText);
        } else {
          buttonText = formatHeadline(Decryptor.decrypt(new byte[]{}, 19));
        }
        // headlineView shows the button text and is the view handed to setViewListener, so
        // download callbacks update it.
        headlineView.setText(buttonText);
        if(null != callToActionView){
          String btnTv;
          if(!TextUtils.isEmpty(adData.getTitle())){
            btnTv = adData.getTitle();
          }else{
            btnTv = StringDecoder.decode(new byte[]{}, 247);
          }
          callToActionView.setText(btnTv);
          childViews.add(callToActionView);
        }
        setViewListener(headlineView);
        // The close view starts hidden, and renderAdWithUrl later makes it visible.
        closeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getAdType() {
        return StringDecoder.decode(new byte[]{}, 34);
    }

    @Override
    public boolean isAdValid() {
        // Always returns true; as a side effect, this view's own params are set to fill its
        // parent, centred.
        android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        return true;
    }

    @Override
    public void renderAdWithUrl(ActivityBridge webClient, String url) {
        super.renderAdWithUrl(webClient, url);
        // A delay of zero or less from getPriority shows the close view at once. Otherwise a
        // Handler on the current thread's looper posts it: for example, 3000 shows it three
        // seconds after rendering.
        int closeViewShowDelay = getPriority(eventTracker);
        if (closeViewShowDelay <= 0) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            Handler mainHandler = new Handler();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getCloseView(NativeBannerAdView.this).setVisibility(View.VISIBLE);
                }
            }, closeViewShowDelay);
        }
        // The two animators run together from 1 to 0.8 and back to 1 each second, repeating
        // forever. The set is stored in the inherited animatorSet field, where other code can
        // reach it.
        View hintBtn = rootView.findViewById(R.id.e2h);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(hintBtn, Decryptor.decrypt(new byte[]{}, 14), 1, 0.8f, 1);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(hintBtn, Decryptor.decrypt(new byte[]{}, 248), 1, 0.8f, 1);
        animScaleX.setRepeatCount(ObjectAnimator.INFINITE);
        animScaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleAnimatorSet.setDuration(1000);
        scaleAnimatorSet.play(animScaleX).with(animScaleY);
        animatorSet = scaleAnimatorSet;
        scaleAnimatorSet.start();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // Builds a fit-centre image view with id tla to show the caller's bitmap.
        ImageView imageView1 = new ImageView(getContext());
        imageView1.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView1.setImageBitmap(bitmap);
        imageView1.setId(R.id.tla);
        FrameLayout.LayoutParams imageViewParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageViewParams.gravity = Gravity.CENTER;
        // The RGB_565 copy becomes cachedBitmap, so closeAd recycles the copy and not the caller's
        // bitmap; if copy returns null, buildMedia falls back to the URL path.
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.RGB_565, true);
        cachedBitmap = bitmapCopy;
        buildMedia(mediaContainer, bitmapCopy);
        // Order sets stacking: the buildMedia layers go first, then this image, then buttonRow on
        // top at the bottom-right.
        mediaContainer.addView(imageView1, imageViewParams);
        FrameLayout.LayoutParams buttonRowParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonRowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        mediaContainer.addView(buttonRow, buttonRowParams);
        setGGLogo(buttonRow);
    }

    @Override
    public void setMediaViewParams(View mediaView) {
        android.widget.FrameLayout.LayoutParams mediaViewParams = new android.widget.FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediaViewParams.gravity = Gravity.CENTER;
        // The ratio is set before any media is added, and the same 1.6 is logged.
        mediaContainer.setRatio(1.6f);
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 55) ,
                StringDecoder.decode(new byte[]{}, 116) + 1.6f);
        buildMedia(mediaContainer, adData.getImage());
        // A ConstraintLayout keeps its own layout params, or the container's defaults if it has
        // none; any other media view is made to fill the container, centred.
        if (mediaView instanceof ConstraintLayout) { 
            mediaContainer.addView(mediaView);
        } else {
            mediaContainer.addView(mediaView, mediaViewParams);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // buttonRow is added last so it sits above the media and overlay.
        mediaContainer.addView(buttonRow, lp);
        setGGLogo(buttonRow);

    }
}
