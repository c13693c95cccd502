/*
 * Builds a native ad view from NativeAdData. At construction, a valid ad takes its picture from a
 * media view, a ready image, or an image URL loaded later, and the view is marked active once one
 * of these is in place. Rendering binds child views through adData into the root built by
 * container, runs the eventTracker checks, then hands the view to an ActivityBridge or, without
 * one, to AdManager. When the image comes from a URL, its load callback repeats the
 * register-and-render steps itself once the bitmap arrives. The fields active, container,
 * eventTracker, adData and childViews come from BaseAdView2.
 */
package app.ads.view2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.shield.text.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.List;

import app.image.ImageLoader;
import app.toast.DensityUtil;
import app.util2.LogUtils;
import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.ViewBinder;
import app.crypto2.Decryptor;

public abstract class BaseAdView extends BaseAdView2 {
    protected AnimatorSet animatorSet;

    public BaseAdView(@NonNull Context context, NativeAdData adData) {
        this(context, null, adData);
    }

    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs,  NativeAdData adData) {
        this(context, attrs, 0, adData);
    }

    /**
     * Every constructor ends here. setAdResources runs only when the base class's isAdValid()
     * passes, so an invalid ad never gets a media view or image and is never marked active.
     */
    public BaseAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdData adData) {
        super(context, attrs, defStyleAttr, adData);
        if (!isAdValid()) {
            return;
        }
        setAdResources(null);

    }

    /**
     * Reads an int from the slot under a decoded key. Any negative value, such as -1, becomes
     * 1000, while 0 and above are returned unchanged.
     */
    public int getPriority(AdSlot2 eventTracker) {
        int priority = eventTracker.getIntValue(Decryptor.decrypt2(new byte[]{}, 5));
        if (priority < 0) {
            priority = 1000;
        }
        return priority;
    }

    /**
     * Returns the first non-empty URL in the list, so [null, "", "b"] yields "b". A null, empty or
     * all-blank list falls through to the fallback URL, which callers still check for emptiness.
     * It returns null only when adData is null.
     */
    public String getImageUrl() {
        if (adData != null) {
            List<String> imageUrlList = adData.getImageUrls();
            if (imageUrlList != null && imageUrlList.size() > 0) {
                for (String url : imageUrlList) {
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
            }

            return adData.getFallbackImageUrl();
        }
        return null;
    }

    /**
     * Delegates to the shared ImageLoader with this view's context; the result reaches the caller
     * only through the listener.
     */
    public void loadImage(String imageUrl, ImageLoader.LoadListener listener) {
        ImageLoader.shared().loadImage(getContext(), imageUrl, listener);
    }

    @Override
    public void renderAd(ActivityBridge bridge) {
        // Inactive views do nothing here. container is optional; when it is present, its built
        // ViewBinder is registered before the view is handed off.
        if (active) {
            if (container != null) {
                registerView(container.build());
            }

            renderAdWithUrl(bridge, getAdType());
        }
    }

    /**
     * The tracker is refreshed and prepared before its status is read, so the checks below see
     * current values. A status of -1 skips the flush checks and reports an error instead.
     */
    @Override
    public void renderAdWithUrl(ActivityBridge bridge, String adType) {
        if (eventTracker != null) {
            eventTracker.refresh();
            eventTracker.prepare();
            int status = eventTracker.getStatus();
            if (status != -1) {
                // 所有取值均不匹配时才执行 flush
                boolean isInvalid =
                        !Decryptor.decrypt2(new byte[]{}, 169).equalsIgnoreCase(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 218)))
                                && !StringDecoder.decode(new byte[]{}, 97).equalsIgnoreCase(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 23)))
                                && !StringDecoder.decode(new byte[]{}, 76).equalsIgnoreCase(eventTracker.getValue(Decryptor.decrypt2(new byte[]{}, 191)))
                                && !Decryptor.decrypt2(new byte[]{}, 25).equalsIgnoreCase(eventTracker.getValue(Decryptor.decrypt2(new byte[]{}, 236)))
                                && !Decryptor.decrypt2(new byte[]{}, 91).equalsIgnoreCase(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 93)));

                if (isInvalid) {
                    eventTracker.flush();
                }

            } else {
                // Reports the slot id at ERROR level in place of the flush checks.
                AdSlot2.report(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 140)), AdSlot2.AdPlatform.ERROR, eventTracker.getSlotId());
            }
        }

        // The handoff runs even when eventTracker is null. The bridge is preferred, and the shared
        // AdManager is used when the bridge is null. Any exception is logged and swallowed, so a
        // failed handoff leaves the view unattached without throwing to the caller.
        try {
            if (bridge != null) {
                bridge.notifyView(this, adType);

            } else {
                AdManager.getSharedInstance().attachView(this, adType);
            }

        } catch (Exception e) {
            LogUtils.debugWithCause(StringDecoder.decode(new byte[]{}, 212), Decryptor.decrypt2(new byte[]{}, 184), e);
        }
    }

    /**
     * If no bitmap is given, the view shows a solid background color parsed from a decoded string.
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public ImageView createImageView(Context context, Bitmap bitmap) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setTag(Decryptor.decrypt2(new byte[]{}, 2));
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setBackgroundColor(Color.parseColor(Decryptor.decrypt2(new byte[]{}, 12)));
        }

        return imageView;
    }


    @Override
    public void registerView(ViewBinder viewBinder) {
        try {
            // Each binding attempt has its own try, so a failure in the first does not stop the
            // second, and both run when neither fails. Casting the root's params to
            // FrameLayout.LayoutParams throws ClassCastException when the root uses another params
            // type.
            adData.addToFrame(viewBinder, childViews, (FrameLayout.LayoutParams) viewBinder.getRootView().getLayoutParams());
        } catch (Exception e) {
            LogUtils.debugWithCause(Decryptor.decrypt2(new byte[]{}, 82), StringDecoder.decode(new byte[]{}, 12), e);
        }


        try {
            // The second attempt casts the root itself to ViewGroup and passes its params without
            // a cast.
            adData.addToGroup((ViewGroup) viewBinder.getRootView(), childViews, viewBinder.getRootView().getLayoutParams());
        } catch (Exception e) {
            LogUtils.debugWithCause(StringDecoder.decode(new byte[]{}, 185), Decryptor.decrypt2(new byte[]{}, 145), e);
        }



    }

    /**
     * Sources are tried in order: media view, then a ready image from adData, then a URL loaded
     * asynchronously. Only the first two set active before this method returns.
     */
    @Override
    public void setAdResources(ActivityBridge bridge) {
        View mediaView = adData.getMediaView();
        if (mediaView != null) {
            // A View can have only one parent, and adding one that still has a parent throws
            // IllegalStateException, so it is detached first.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            active = true;
            setMediaViewParams(mediaView);
        } else {
            String imageUrl = this.getImageUrl();
            if (adData.getImage() != null) {
                active = true;
                setImageViewParams(adData.getImage());
            } else {
                // With no image and no URL, the view stays inactive. The miss is logged through
                // the tracker, or reported as a WARNING when the status is -1.
                if (TextUtils.isEmpty(imageUrl)) {
                    if (eventTracker.getStatus() != -1) {
                        eventTracker.logEvent(StringDecoder.decode(new byte[]{}, 121), Decryptor.decrypt2(new byte[]{}, 190), "", "");
                    } else {
                        AdSlot2.report(eventTracker.getValue(StringDecoder.decode(new byte[]{}, 97)), AdSlot2.AdPlatform.WARNING,
                                eventTracker.getSlotId());
                    }
                } else {
                    // The callbacks may fire after the constructor has returned. The bridge they
                    // use is the one passed to this method, and the constructor passes null, which
                    // sends that render to AdManager.
                    loadImage(imageUrl, new ImageLoader.LoadListener() {

                        @Override
                        public void onLoadFail(String url, String errorMsg) {
                            // The tracker is checked here because it may be null when the callback
                            // arrives.
                            if (eventTracker == null) {
                                LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 159), Decryptor.decrypt2(new byte[]{}, 6));
                                return;
                            }

                            if (eventTracker.getStatus() != -1) {
                                eventTracker.logEvent(Decryptor.decrypt2(new byte[]{}, 242), errorMsg, "", "");
                            } else {
                                AdSlot2.report(eventTracker.getValue(Decryptor.decrypt2(new byte[]{}, 121)),
                                        AdSlot2.AdPlatform.WARNING, eventTracker.getSlotId());
                            }
                        }


                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            if (eventTracker == null) {
                                LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{}, 62), Decryptor.decrypt2(new byte[]{}, 60));
                                return;
                            }

                            // A null or recycled bitmap is logged and dropped, and the view stays
                            // inactive.
                            if (bitmap == null) {
                                eventTracker.logEvent(Decryptor.decrypt2(new byte[]{}, 208), Decryptor.decrypt2(new byte[]{}, 105), "", "");
                                return;
                            }

                            if (bitmap.isRecycled()) {
                                eventTracker.logEvent(Decryptor.decrypt2(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 235), "", "");
                                return;
                            }

                            // Storing the bitmap in adData lets setGGLogo later size its logo from
                            // the bitmap.
                            adData.setBitmap(bitmap);

                            active = true;
                            setImageViewParams(bitmap);

                            // renderAd does nothing while active is false, so its
                            // register-and-render steps are repeated here once the bitmap has made
                            // the view active.
                            if (container != null) {
                                registerView(container.build());
                            }

                            renderAdWithUrl(bridge, getAdType());
                        }

                    });
                }
            }
        }
    }

    /**
     * Download events drive the button text. Start and finish set fixed decoded labels; progress
     * shows a prefix, the number and a suffix; a failure restores adData's button text when it is
     * not empty. A null text view makes every callback do nothing.
     */
    public void setDownloadListener(TextView jsTextView) {
        adData.setDownloadListener(new AdInfo3.DownloadListener2() {
            @Override
            public void onStart() {
                if (jsTextView != null) {
                    jsTextView.setText(Decryptor.decrypt2(new byte[]{}, 126));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (jsTextView != null && !TextUtils.isEmpty(adData.getButtonText())) {
                    jsTextView.setText(adData.getButtonText());
                }
            }

            @Override
            public void onProgress(int progress) {
                if (jsTextView != null) {
                    jsTextView.setText(Decryptor.decrypt2(new byte[]{}, 62) + progress + Decryptor.decrypt2(new byte[]{}, 211));
                }
            }

            @Override
            public void onFinish() {
                if (jsTextView != null) {
                    jsTextView.setText(Decryptor.decrypt2(new byte[]{}, 131));
                }
            }
        });
    }

    public void setGGLogo(LinearLayout linearLayout) {
        // When the tracker's lower-cased platform contains a decoded token, nothing is added.
        // Otherwise a brand label and a logo are appended to the row.
        if (eventTracker != null && eventTracker.getPlatform().toLowerCase().contains(Decryptor.decrypt2(new byte[]{}, 57))) {

        } else {
            if (adData == null) {
                return;
            }
            // The label is added only when adData has a non-empty brand; the logo below is added
            // either way.
            if (!TextUtils.isEmpty(adData.getBrand())) {
                TextView ico_text = new TextView(getContext());
                ico_text.setId(R.id.ico);
                ico_text.setBackgroundColor(Color.parseColor(Decryptor.decrypt2(new byte[]{}, 241)));
                ico_text.setText(adData.getBrand());
                ico_text.setPadding(DensityUtil.dipToPx(getContext(), 5), 0, DensityUtil.dipToPx(getContext(), 5), 0);
                ico_text.setGravity(Gravity.CENTER);
                ico_text.setTextColor(Color.WHITE);
                ico_text.setTextSize(10);
                ico_text.setText(adData.getBrand());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                linearLayout.addView(ico_text, layoutParams);
            }

            // The logo is 15dp tall. With a bitmap, its width keeps the bitmap's aspect ratio,
            // multiplying before the integer division: at 3x density, 15dp is 45px, and a 200x100
            // bitmap gives 45*200/100 = 90px. Without a bitmap, a fixed 30dp width and a bundled
            // drawable are used.
            int height = DensityUtil.dipToPx(getContext(), 15);
            int width = 0;
            ImageView ico_img = new ImageView(getContext());
            if (adData.getBitmap() != null) {

                width = height * adData.getBitmap().getWidth() / adData.getBitmap().getHeight();
                ico_img.setImageBitmap(adData.getBitmap());

            } else {
                width = DensityUtil.dipToPx(getContext(), 30);
                ico_img.setImageResource(R.drawable.lzk);
            }
            ico_img.setId(R.id.yll);


            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, DensityUtil.dipToPx(getContext(), 15));
            // A 10dp left margin separates the logo from the label, or from the row's start when
            // there is no label.
            layoutParams.leftMargin = DensityUtil.dipToPx(getContext(), 10);
            linearLayout.addView(ico_img, layoutParams);
        }
    }
}
