/*
 * Shows one native ad as a full-screen overlay on the current activity, with a countdown that ends
 * it. `loadAd` inflates the overlay, starts the countdown and requests a single ad. It then
 * downloads the ad image, and `showAd` puts the image into the view for the current orientation
 * and binds the click targets. `handleResult` ends every path: it reports to the optional
 * `callback` and then calls `close`, which nulls `container`. Because `container` is null after
 * `close`, a late `showAd` returns without touching the removed views.
 */
package ad.nativeexpress;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.text.codec.StringDecoder;
import com.sdk.core.CountDownView;
import com.xxz.sjzhfd.R;

import app.crypto2.Decryptor;
import app.image.ImageLoader2;
import app.toast.ViewUtils;
import app.util2.LogUtils;
import ad.base.AdSlot2;
import ad.base.AdManager;

import java.util.ArrayList;
import java.util.List;

public class NativeAdOverlay {

    /**
     * Set by the constructor, so `getInstance` returns the most recently constructed overlay.
     */
    private static NativeAdOverlay instance;

    private LinearLayout container;
    private RelativeLayout overlayLayout;
    private CountDownView countDownView;
    private ImageView primaryImage;
    private ImageView secondaryImage;

    private String placementId;

    /**
     * Captured when the overlay is attached: in portrait the ad image goes into `secondaryImage`,
     * otherwise into `primaryImage`.
     */
    private boolean portrait;

    /**
     * When non-null, this receives every load, exposure, click and result report. When null,
     * exposure, click, load and no-ad events go to `AdSlot2.reportEvent` with `placementId`, and
     * ad errors and final results are not reported anywhere.
     */
    private AdSlot2 callback = null;

    /**
     * True from the start of `loadAd` until `close` runs.
     */
    public boolean loading = false;

    /**
     * Set when the ad reports an exposure. A close click passes it to `handleResult`, so closing
     * before exposure counts as a failure; it is cleared again after a success report.
     */
    private boolean exposed = false;

    /**
     * Each construction replaces the static instance.
     */
    public NativeAdOverlay() {
        instance = this;
    }

    /**
     * Tapping the countdown ends the overlay, reporting success only if the ad was already
     * exposed.
     */
    private void bindCloseClick() {
        this.countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleResult(exposed);
            }
        });
    }

    /**
     * Inflates the overlay without a parent and adds it as a content view that fills the activity
     * (-1 is MATCH_PARENT in both directions). The views looked up here are used later by
     * `showAd`.
     */
    private void attachToActivity(Activity ownerActivity) {
        this.portrait = ViewUtils.isPortrait(ownerActivity);
        ownerActivity.addContentView(this.container = (LinearLayout) ownerActivity.getLayoutInflater().inflate(R.layout.native_ad_overlay, null), new ViewGroup.LayoutParams(-1, -1));
        this.overlayLayout = (RelativeLayout) this.container.findViewById(R.id.overlay_layout);
        this.countDownView = (CountDownView) this.container.findViewById(R.id.upm);
        this.primaryImage = (ImageView) this.container.findViewById(R.id.jcn);
        this.secondaryImage = (ImageView) this.container.findViewById(R.id.vm4);
        this.countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinish() {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 53), Decryptor.decrypt2(new byte[]{}, 242));
                // When the countdown runs out, the overlay always closes as a success, whether or
                // not the ad was shown.
                handleResult(true);
            }

            @Override
            public void onStart() {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 157), Decryptor.decrypt2(new byte[]{}, 180));
            }
        });
        bindCloseClick();
    }

    private void showAd(NativeUnifiedADData ad, Bitmap adImage) {
        // `close` may already have run, for example because the countdown finished while the image
        // was loading; the views are then gone.
        if (this.container == null) {
            return;
        }
        // Restarts the countdown, so the display time counts from when the ad appears rather than
        // from the load request.
        this.countDownView.startCountDown();
        this.countDownView.bringToFront();
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 73), StringDecoder.decode(new byte[]{}, 222) + this.portrait);
        (this.portrait ? this.secondaryImage : this.primaryImage).setImageBitmap(adImage);
        this.overlayLayout.setVisibility(View.INVISIBLE);
        // views that react to ad clicks
        List<View> clickableViews = new ArrayList<>();
        // The ad container, both image views and one more layout all respond to ad clicks.
        NativeAdContainer adContainer = (NativeAdContainer) this.container.findViewById(R.id.ua4);
        clickableViews.add(adContainer);
        clickableViews.add(this.secondaryImage);
        clickableViews.add(this.primaryImage);
        clickableViews.add((RelativeLayout) this.container.findViewById(R.id.vvl));
        if (this.callback != null) {
            this.callback.release();
        }
        // The binding uses the activity that `AdManager` reports as current, not the application
        // context that was used for loading.
        ad.bindAdToView(AdManager.getSharedInstance().getCurrentActivity(), adContainer, null, clickableViews);
        // Only exposure, click and error events are forwarded; status changes are ignored.
        ad.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                exposed = true;
                if (callback != null) {
                    callback.reportExposure();
                } else {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 166), AdSlot2.AdPlatform.exposurePlatform, placementId);
                }
            }

            @Override
            public void onADClicked() {
                if (callback != null) {
                    callback.reportClick();
                } else {
                    AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 240), AdSlot2.AdPlatform.clickPlatform, placementId);
                }
            }

            @Override
            public void onADError(AdError error) {
                if (callback != null) {
                    callback.reportError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADStatusChanged() {

            }
        });
    }

    /**
     * With a callback, success reports success and clears `exposed`, while failure reports an
     * error with an empty code and message; both then call `finish`. `close` runs in every case.
     * Example: a close click before exposure calls this with false, which reports the error,
     * finishes and removes the overlay.
     */
    private void handleResult(boolean success) {
        if (this.callback != null) {
            if (success) {
                this.callback.reportSuccess();
                exposed = false;
            } else {
                this.callback.reportError("", "");
            }
            this.callback.finish();
        }
        close();
    }

    /**
     * Creates an instance lazily; the constructor stores itself in `instance`.
     */
    public static NativeAdOverlay getInstance() {
        if (instance == null) {
            new NativeAdOverlay();
        }
        return instance;
    }

    /**
     * The overlay is attached and the countdown started before the ad arrives. If the countdown
     * finishes first, `handleResult(true)` closes the overlay and any later `showAd` does nothing.
     */
    public void loadAd(String placementId, String appId, String userId) {
        this.loading = true;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 33), Decryptor.decrypt2(new byte[]{}, 169));
        // The SDK is initialized with the app id before the first `NativeUnifiedAD` is created.
        GdtSdkInitializer.initSdk(appId);
        attachToActivity(AdManager.getSharedInstance().getCurrentActivity());
        // Kept for the fallback event reports that are used when no callback is set.
        this.placementId = placementId;
        NativeUnifiedAD nativeAd = new NativeUnifiedAD(AdManager.getSharedInstance().getApplication(), placementId, new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> data) {
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 146));
                // Only the first ad is used; a null or empty list, or a null first entry, ends the
                // overlay as a failure.
                if (data != null && data.size() > 0 && data.get(0) != null) {
                    AdSlot2.reportEvent(Decryptor.decrypt2(new byte[]{}, 19), AdSlot2.AdPlatform.loadPlatform, placementId);
                    NativeUnifiedADData ad = data.get(0);
                    String url = null;
                    // `getImgUrl` is preferred; the first entry of `getImgList` is used only when
                    // that is null. If neither gives a URL, the overlay fails.
                    if (ad.getImgUrl() != null) {
                        url = ad.getImgUrl();
                    } else if (ad.getImgList().size() > 0 && ad.getImgList().get(0) != null) {
                        url = ad.getImgList().get(0);
                    }
                    if (url == null) {
                        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 72));
                        handleResult(false);
                        return;
                    }
                    ImageLoader2 loader = new ImageLoader2();
                    String finalUrl = url;
                    loader.loadBitmap(AdManager.getSharedInstance().getApplication(), finalUrl, new ImageLoader2.ImageLoadCallback() {
                        @Override
                        public void onLoadSuccess(String url, Bitmap bitmap) {
                            LogUtils.debug(StringDecoder.decode(new byte[]{}, 89), StringDecoder.decode(new byte[]{}, 230));
                            if (callback != null) {
                                callback.reportLoadSuccess();
                            } else {
                                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 214), AdSlot2.AdPlatform.successPlatform, placementId);
                            }
                            showAd(ad, bitmap);
                        }

                        @Override
                        public void onLoadFail(String url, String error) {
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 226), StringDecoder.decode(new byte[]{}, 136));
                            handleResult(false);
                        }
                    });
                } else {
                    handleResult(false);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                // Combines the SDK error code and message into one log line.
                String message = Decryptor.decrypt2(new byte[]{}, 215) + error.getErrorCode() + StringDecoder.decode(new byte[]{}, 20) + error.getErrorMsg();
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 61), message);
                if (callback != null) {
                    // The numeric error code is turned into a string by concatenation.
                    callback.reportNoAd("" + error.getErrorCode(), error.getErrorMsg());
                } else {
                    AdSlot2.reportEvent(Decryptor.decrypt2(new byte[]{}, 87), AdSlot2.AdPlatform.noAdPlatform, placementId);
                }
                handleResult(false);
            }
        });
        // Requests exactly one ad, which matches the handler's use of only the first entry.
        nativeAd.loadData(1);
        this.countDownView.startCountDown();
        this.countDownView.bringToFront();
    }

    public void close() {
        // Clearing `container` is what makes a later `showAd` call return early.
        this.loading = false;
        ViewUtils.removeView(this.container);
        this.container = null;
    }
}
