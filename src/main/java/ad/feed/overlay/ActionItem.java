/*
 * Shows a full-screen feed-ad overlay on top of the current activity, with a countdown, close
 * button and logo, and reports the outcome to an AdSlot2 callback or, when none is set, through
 * static AdSlot2.report calls keyed by the stored code id. On the self-loading path, requestAd
 * attaches the overlay, checks its parameters, initializes the SDK and loads one feed ad, then
 * fetches its first image and renders it. On the second path, showAd takes an ad and bitmap that
 * are already loaded and renders them at once. Both paths depend on setupViews having inflated the
 * overlay first, and every outcome ends in notifyResult, which tears the overlay down through
 * resetState.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.velraria.info.HeadlineAdapter;
import com.sdk.core.CountDownView;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import app.crypto2.Decryptor;
import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ads.manager.AdSdkManager;
import app.config.remote.PromoManager;
import app.image.ImageLoader2;
import app.util2.LogUtils;
import app.toast.ViewUtils;

import java.util.List;

/**
 * A lazily created singleton: the constructor itself stores the new object in instance, so
 * getInstance only has to construct one when none exists.
 */
public class ActionItem {

    public static ActionItem instance;
    public ImageView logoImage;
    public ImageView closeButton;
    public RelativeLayout rootLayout;
    public CountDownView countDownView;
    public ImageView fullImage;
    public ImageView largeImage;

    /**
     * Banner widgets used only when a portrait screen gets an image that is not taller than it is
     * wide.
     */
    public ImageView bannerFrame;
    public ImageView appIcon;
    public TextView appName;
    /**
     * Captured in setupViews; it picks the requested creative size and the render layout.
     */
    public boolean isPortrait;

    /**
     * When null, events are sent through AdSlot2.report instead of callback methods. resetState
     * leaves it unchanged.
     */
    public AdSlot2 adCallback = null;
    /**
     * Set in loadFeedAd4 and sent with every static report.
     */
    public String codeId;
    /**
     * Becomes true once the overlay is attached or the ad is shown, and is cleared by resetState;
     * a tap on the countdown passes its current value as the result.
     */
    public boolean adReady = false;

    /**
     * Holds the promo view that fills the overlay until the ad is rendered; renderAd then hides
     * it.
     */
    public RelativeLayout adContainer;

    public ActionItem() {
        countDownView = null;
        adCallback = null;
        adReady = false;
        instance = ActionItem.this;
    }

    public static ActionItem getInstance() {
        if (instance == null) {
            new ActionItem();
        }
        return instance;
    }

    /**
     * Forwards a click to the given callback, or reports it with the stored code id when there is
     * no callback.
     */
    public final void reportClick(final AdSlot2 adCallback) {
        LogUtils.debugTagged(HeadlineAdapter.TAG, Decryptor.decrypt(new byte[]{}, 136));

        if (adCallback != null) {
            adCallback.onClick();
        } else {
            AdSlot2.report(Decryptor.decrypt(new byte[]{}, 8), AdSlot2.AdPlatform.CLICK, codeId);
        }
    }

    /**
     * Marks the ad as ready and forwards the impression the same way reportClick forwards clicks.
     */
    public final void reportShow(final AdSlot2 adCallback) {

        LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 152));

        adReady = true;

        if (adCallback != null) {
            adCallback.onShow();
        } else {
            AdSlot2.report(StringDecoder.decode(new byte[]{}, 200), AdSlot2.AdPlatform.SHOW, codeId);
        }
    }


    /**
     * Single exit point: signals success or failure, dismisses the callback, and always tears down
     * the overlay, even when there is no callback.
     */
    public final void notifyResult(final boolean success) {

        if (adCallback != null) {
            if (success) {
                adCallback.onSuccess();
            } else {
                adCallback.onFailure("", "");
            }
            adCallback.dismiss();
        } else {
            AdSlot2.report(StringDecoder.decode(new byte[]{}, 86), AdSlot2.AdPlatform.NOTIFY_RESULT, codeId);
        }

        // Runs on both branches, so the overlay is removed whether or not a callback is set.
        resetState();
    }

    /**
     * Nothing happens when setupViews returns false, which is the case while an overlay is already
     * on screen.
     */
    public void requestAd(String codeId, String adsClient, String channelId) {
        LogUtils.debug(Decryptor.decrypt(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 245));

        Activity activity = AdSdkManager.getInstance().getActivity();

        boolean result = setupViews(activity, null);

        if (result) {

            adReady = true;

            LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 155) + adsClient + Decryptor.decrypt(new byte[]{}, 191) + codeId);

            // checkParams has already called notifyResult(false) when it returns false.
            if (!checkParams(codeId, adsClient)) {
                if (adCallback != null) {
                    adCallback.onFailure("", Decryptor.decrypt(new byte[]{}, 195));
                    adCallback.dismiss();
                }
                return;
            }

            AdSdkInitializer.getInstance().init(adsClient);

            // Fetches the activity again instead of reusing the local variable.
            loadFeedAd4(AdSdkManager.getInstance().getActivity(), codeId);
        }
    }

    /**
     * Rejects a null or empty code id or client id, ending the ad through notifyResult(false)
     * before returning false.
     */
    public final boolean checkParams(String codeId, String adsClient) {
        if (codeId == null || codeId.length() == 0 ||
                adsClient == null || adsClient.length() == 0) {
            notifyResult(false);
            return false;
        }
        return true;
    }

    /**
     * Reads the display label of the host app's own package, shown in the portrait banner.
     */
    public final String getAppName(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ex) {
            applicationInfo = null;
        }
        return pm.getApplicationLabel(applicationInfo).toString();
    }

    /**
     * Tapping the countdown ends the ad early, and the result is whatever adReady holds at that
     * moment.
     */
    public final void bindCountDownClick() {
        countDownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyResult(adReady);
            }
        });
    }

    /**
     * Asks the SDK for exactly one feed ad, with deep links enabled.
     */
    public final void loadFeedAd4(final Activity activity, final String codeId) {

        TTAdManager ttAdManager = TTAdSdk.getAdManager();

        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        AdSlot.Builder adSlotBuilder = null;

        // request a creative matching the screen orientation
        if (isPortrait) {
            adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920);
        } else {
            adSlotBuilder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080);
        }

        // Stored before the request so that the load and failure reports in the listener and the
        // later click or show reports carry this id.
        this.codeId = codeId;

        mTTAdNative.loadFeedAd(
                adSlotBuilder.setAdCount(1).build(),
                new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils.debugMessage(HeadlineAdapter.TAG, Decryptor.decrypt(new byte[]{}, 101) + s);
                        notifyResult(false);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {

                        // Runs before the list is checked, so an empty response is still reported
                        // as a load.
                        AdSlot2.report(StringDecoder.decode(new byte[]{}, 254), AdSlot2.AdPlatform.LOAD, codeId);

                        if (list == null || list.isEmpty() || list.get(0) == null) {
                            LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 254));
                            notifyResult(false);
                            return;
                        }

                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 207));

                        // Only the first ad is used.
                        final TTNativeAd ttNativeAd = list.get(0);

                        // Loading continues only when the first image entry has a URL.
                        if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0
                                && ttNativeAd.getImageList().get(0).getImageUrl() != null) {
                            loadAdImage(activity, ttNativeAd);

                            if (adCallback == null) {
                                AdSlot2.report(Decryptor.decrypt(new byte[]{}, 52), AdSlot2.AdPlatform.LOAD_FAIL, codeId);
                            }
                        }
                    }
                }
        );
    }


    /**
     * Downloads the first image of the ad. A failed download ends the ad as a failure, and a
     * successful one hands the bitmap to renderAd.
     */
    public final void loadAdImage(final Activity activity, final TTNativeAd ad) {

        LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt(new byte[]{}, 193));

        ImageLoader2.shared().loadBitmap(activity, ad.getImageList().get(0).getImageUrl(),
                new ImageLoader2.ImageLoadCallback() {
                    @Override
                    public void onLoadFail(String src, String erroInfo) {
                        LogUtils.debugMessage(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 38));
                        notifyResult(false);
                    }

                    @Override
                    public void onLoadSuccess(String src, final Bitmap bitmap) {
                        renderAd(activity, ad, bitmap);

                        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 173));

                    }
                });
    }

    /**
     * Returns the host app's icon as a bitmap.
     */
    public final Bitmap getAppIcon(Activity activity) {

        PackageManager packageManager = activity.getPackageManager();
        ApplicationInfo applicationInfo = null;

        try {
            applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        Drawable appIconDrawable = packageManager.getApplicationIcon(applicationInfo);

        // From API 26 an adaptive icon is not a BitmapDrawable, so it is drawn onto an ARGB_8888
        // bitmap of its intrinsic size. Other icons are cast and their bitmap returned directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && appIconDrawable instanceof AdaptiveIconDrawable) {
            int width = appIconDrawable.getIntrinsicWidth();
            int height = appIconDrawable.getIntrinsicHeight();

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            appIconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());

            appIconDrawable.draw(canvas);

            return bitmap;

        } else {
            return ((BitmapDrawable) appIconDrawable).getBitmap();
        }
    }

    /**
     * Fills the overlay with the ad image and makes its controls visible.
     */
    public final void renderAd(final Activity activity, TTNativeAd ad, final Bitmap bitmap) {

        // The overlay may already have been torn down, for example by the countdown finishing or a
        // failure, before the image arrived; in that case nothing is drawn.
        if (rootLayout == null) {
            return;
        }

        // Restarts the countdown that setupViews started, so the timer runs from the moment the ad
        // appears.
        countDownView.startCountDown();
        countDownView.bringToFront();

        // Portrait screen with a landscape or square image: the image is centred on a background
        // drawable instead of being stretched full screen.
        if (this.isPortrait && bitmap.getHeight() <= bitmap.getWidth()) {
            rootLayout.setBackgroundResource(R.drawable.bwc);

            WindowManager wm = (WindowManager) activity.getWindowManager();

            DisplayMetrics metrics = new DisplayMetrics();

            wm.getDefaultDisplay().getMetrics(metrics);
            // Uses 90% of the screen width and keeps the image's aspect ratio with integer math.
            // For example, a 1080 px wide screen gives 972, and a 1280x720 image gives
            // 972*720/1280 = 546.75, truncated to 546.
            int screenWidth = metrics.widthPixels * 9 / 10;
            int widgetHeight = (int) (screenWidth * bitmap.getHeight() / bitmap.getWidth());

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, widgetHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            largeImage.setLayoutParams(layoutParams);

            largeImage.setImageBitmap(bitmap);

            bannerFrame.setVisibility(View.VISIBLE);

            appIcon.setImageBitmap(getAppIcon(activity));
            appName.setText(getAppName(activity));
        } else {
            fullImage.setImageBitmap(bitmap);
        }


        // Hides the promo placeholder now that the ad image is in place.
        adContainer.setVisibility(View.INVISIBLE);

        closeButton.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.VISIBLE);
        countDownView.setVisibility(View.VISIBLE);

        // The whole overlay is both the container and the clickable view, so a tap anywhere on it
        // counts as an ad click.
        ad.registerViewForInteraction(rootLayout, rootLayout, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                reportClick(adCallback);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {

                reportClick(adCallback);

            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {

                reportShow(adCallback);

                LogUtils.debug(HeadlineAdapter.TAG, Decryptor.decrypt(new byte[]{}, 236));

            }
        });
    }

    /**
     * Detaches the overlay and stops the countdown. Setting rootLayout to null is what lets
     * setupViews build a new overlay later.
     */
    public void resetState() {
        adReady = false;

        ViewUtils.removeFromParent(rootLayout);

        if (countDownView != null) {
            countDownView.stopCountDown();
        }
        rootLayout = null;
    }

    /**
     * Shows an ad and bitmap that are already loaded, attaching the overlay through the given
     * bridge.
     */
    public void showAd(final ActivityBridge activityBridge, final TTNativeAd ad, AdSlot2 callback, final Bitmap bitmap) {

        Activity activity = AdSdkManager.getInstance().getActivity();

        boolean result = setupViews(activity, activityBridge);

        if (result) {
            adReady = true;
            // The callback is stored only on success, so reports from this ad go to it.
            this.adCallback = callback;
            renderAd(AdSdkManager.getInstance().getActivity(), ad, bitmap);
        } else {
            // Reached when an overlay is already showing; the callback is told directly because
            // notifyResult would tear down the overlay that is still in use.
            callback.onFailure("", StringDecoder.decode(new byte[]{}, 4));
            callback.dismiss();
        }
    }

    /**
     * Builds and attaches the overlay. It returns false without doing anything if one is already
     * attached, which prevents two overlays at once.
     */
    public final boolean setupViews(Activity activity, ActivityBridge activityBridge) {

        if (rootLayout != null) {
            return false;
        }

        this.isPortrait = ViewUtils.isPortrait(activity);

        // Inflated without a parent; it is attached either through the bridge or to a shared
        // layout at full size.
        rootLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.ad_overlay, null);

        if (activityBridge != null) {
            activityBridge.notifyView(rootLayout, Decryptor.decrypt(new byte[]{}, 142));
        } else {
            ViewGroup layout = AdManager.getSharedInstance()
                    .getLayout(StringDecoder.decode(new byte[]{}, 164));

            layout.addView(rootLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        adContainer = (RelativeLayout) rootLayout.findViewById(R.id.ad_container);
        PromoManager promoSdk = PromoManager.getInstance();
        // A promo view fills the ad container while the ad loads.
        View view = promoSdk.createPromoView(AdSdkManager.getInstance().getActivity(), false);

        LogUtils.debug(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 201) + (rootLayout == null) + Decryptor.decrypt(new byte[]{}, 224) + (view == null));

        adContainer.addView(view);

        logoImage = (ImageView) rootLayout.findViewById(R.id.tra);
        closeButton = (ImageView) rootLayout.findViewById(R.id.el);
        countDownView = (CountDownView) rootLayout.findViewById(R.id.ucj);

        fullImage = (ImageView) rootLayout.findViewById(R.id.jcn);
        largeImage = (ImageView) rootLayout.findViewById(R.id.vm4);

        bannerFrame = (ImageView) rootLayout.findViewById(R.id.lhb);
        appIcon = (ImageView) rootLayout.findViewById(R.id.jy1);
        appName = (TextView) rootLayout.findViewById(R.id.bpg);


        // When the countdown runs out, the ad ends as a success.
        countDownView.setCountDownTimerListener(new CountDownView.CountDownListener() {
            @Override
            public void onFinish() {
                LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 113));
                notifyResult(true);
            }

            @Override
            public void onStart() {
                LogUtils.debugTagged(HeadlineAdapter.TAG, StringDecoder.decode(new byte[]{}, 101));
            }
        });

        bindCountDownClick();

        // The countdown starts right away but stays invisible, together with the close button and
        // logo, until renderAd shows them.
        countDownView.startCountDown();
        countDownView.bringToFront();
        countDownView.setVisibility(View.INVISIBLE);

        closeButton.setVisibility(View.INVISIBLE);

        logoImage.setVisibility(View.INVISIBLE);

        return true;
    }
}
