/*
 * Shows a full-screen splash ad over the current activity and removes it afterwards. showSplash
 * records the placement id, finds or inflates the overlay layout, and fills its inner container
 * with an optional promo view. It then makes both visible, runs SDK init and calls loadSplashAd2.
 * On render success, loadSplashAd2 puts the SDK's splash view into that container and listens for
 * show, click and close. The failure paths and the close callback call dismissSplash, which posts
 * to the main handler to detach the overlay and reset the loading and showing flags these
 * callbacks share.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velraria.info.HeadlineAdapter;
import com.s.j.StringDecoder;
import com.xxz.sjzhfd.R;

import ad.base.AdManager;
import ad.base.AdSlot2;
import app.ads.manager.AdSdkManager;
import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.util2.LogUtils;
import app.util2.MainHandler;

/**
 * 启动卡广告管理器
 */
public class SplashAdManager {

    /**
     * Set by the constructor rather than by getInstance, so getInstance returns whichever object
     * was constructed last.
     */
    public static SplashAdManager instance;
    /**
     * While this is null, the load-fail, render-success and render-fail callbacks report their
     * events; when it is set, dismissSplash hides it (only if showing) and releases it.
     */
    public AdSlot2 splashAd = null;
    /**
     * Overlay root; null when no splash is on screen, which also makes render success return early
     * if dismissSplash already ran.
     */
    public RelativeLayout rootLayout = null;
    public String placementId = "";
    /**
     * Inner frame for the promo view and later the SDK splash view; it is looked up in showSplash,
     * so loadSplashAd2 relies on showSplash having run first.
     */
    public FrameLayout splashContainer;
    public boolean loading;
    /**
     * Set true only by onSplashAdShow; dismissSplash reads it to decide whether onSplashHidden
     * precedes release, then clears it.
     */
    public boolean showing = false;

    public SplashAdManager() {
        instance = this;
    }

    public static SplashAdManager getInstance() {
        if (instance == null)
            new SplashAdManager();
        return instance;
    }

    /**
     * Tears down the overlay on the MainHandler thread rather than inline in the SDK callback that
     * triggered it.
     */
    public void dismissSplash() {
        MainHandler.post2(new Runnable() {
            @Override
            public void run() {
                if (rootLayout != null) {
                    // The parent is checked because the layout may not be attached; rootLayout is
                    // then nulled, so a second call skips the view removal.
                    ViewGroup vg = (ViewGroup) rootLayout.getParent();
                    if (vg != null) {
                        vg.removeView(rootLayout);
                    }
                    rootLayout = null;
                }
                loading = false;
                if (splashAd != null) {
                    if (showing) {
                        splashAd.onSplashHidden();
                    }
                    splashAd.release();
                }
                showing = false;
            }
        });
    }

    /**
     * The request size comes from the screen: width from getDisplayWidthPx, height from
     * getFullScreenHeightPx plus 100 px, so a 1080 x 2340 display asks for 1080 x 2440.
     */
    public final void loadSplashAd2(String placementId, Activity ownerActivity) {
        DisplayUtils.invokeIntFlag(
                AdManager.getSharedInstance().getApplication());
        int widthPx = DisplayUtils.getDisplayWidthPx(
                AdManager.getSharedInstance().getApplication());
        int heightPx = DisplayUtils.getFullScreenHeightPx(
                AdManager.getSharedInstance().getApplication());
        DisplayUtils.pxToDp(
                AdManager.getSharedInstance().getApplication(), heightPx);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setImageAcceptedSize(widthPx, heightPx + 100)
                .setAdLoadType(TTAdLoadType.LOAD)
                .setSupportDeepLink(true)
                .build();

        LogUtils.debug(HeadlineAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 244));

        // The native loader is bound to the activity passed in, which showSplash takes from
        // AdSdkManager.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(ownerActivity);

        // The trailing 5000 is the SDK's load timeout in milliseconds; each outcome arrives
        // through one of the four listener methods below.
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogUtils.debug(HeadlineAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 114)
                                + error.getCode()
                                + Decryptor.decrypt2(new byte[]{}, 5)
                                + error.getMsg());

                // The failure is reported only while splashAd is null, but dismissSplash runs in
                // either case.
                if (splashAd == null) {
                    AdSlot2.AdPlatform plat = AdSlot2.AdPlatform.SPLASH_LOAD_FAIL;
                    String id = SplashAdManager.this.placementId;
                    AdSlot2.reportEvent(
                            Decryptor.decrypt2(new byte[]{}, 51), plat, id);
                }
                dismissSplash();
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.debug(HeadlineAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 12));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogUtils.debug(HeadlineAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 243)
                                + csjSplashAd.getInteractionType());
                if (splashAd == null) {
                    AdSlot2.AdPlatform plat = AdSlot2.AdPlatform.SPLASH_RENDER_SUCCESS;
                    String id = SplashAdManager.this.placementId;
                    AdSlot2.reportEvent(
                            Decryptor.decrypt2(new byte[]{}, 251),
                            plat, id);
                }

                // rootLayout can already be null if dismissSplash ran before rendering finished;
                // the rendered ad is then dropped without being shown.
                if (csjSplashAd == null || rootLayout == null) {
                    LogUtils.debug(HeadlineAdapter.TAG,
                            Decryptor.decrypt2(new byte[]{}, 159)
                                    + (csjSplashAd == null) + (rootLayout == null));
                    return;
                }
                View splashView = csjSplashAd.getSplashView();
                // Clearing first removes the promo view added in showSplash, leaving the splash
                // view as the container's only child.
                splashContainer.removeAllViews();
                splashContainer.addView(splashView);

                // Show, click and close come through this listener, attached after the view is in
                // place.
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        LogUtils.debug(HeadlineAdapter.TAG,
                                Decryptor.decrypt2(new byte[]{}, 121));
                        // From here on, dismissSplash will call onSplashHidden before release.
                        showing = true;
                        AdSlot2.AdPlatform plat = AdSlot2.AdPlatform.SPLASH_SHOW;
                        String id = SplashAdManager.this.placementId;
                        AdSlot2.reportEvent(
                                StringDecoder.decode(new byte[]{}, 125),
                                plat, id);
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        LogUtils.debug(HeadlineAdapter.TAG,
                                StringDecoder.decode(new byte[]{}, 89));
                        AdSlot2.AdPlatform plat = AdSlot2.AdPlatform.SPLASH_CLICK;
                        String id = SplashAdManager.this.placementId;
                        AdSlot2.reportEvent(
                                StringDecoder.decode(new byte[]{}, 195),
                                plat, id);
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        LogUtils.debug(HeadlineAdapter.TAG,
                                StringDecoder.decode(new byte[]{}, 100));
                        // Every closeType value takes the same teardown path.
                        dismissSplash();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                LogUtils.debug(HeadlineAdapter.TAG,
                        StringDecoder.decode(new byte[]{}, 19)
                                + error.getMsg()
                                + Decryptor.decrypt2(new byte[]{}, 96)
                                + error.getCode());
                // A render failure is reported under the same SPLASH_LOAD_FAIL value as a load
                // failure.
                if (splashAd == null) {
                    AdSlot2.AdPlatform plat = AdSlot2.AdPlatform.SPLASH_LOAD_FAIL;
                    String id = SplashAdManager.this.placementId;
                    AdSlot2.reportEvent(
                            StringDecoder.decode(new byte[]{}, 92),
                            plat, id);
                }
                dismissSplash();
            }
        }, 5000);
    }


    /**
     * receiveTime goes only to the log and to AdSdkInitializer.init; dataSourceLabel only to the
     * log.
     */
    public void showSplash(String placementId, String receiveTime, String dataSourceLabel) {
        LogUtils.debug(HeadlineAdapter.TAG,
                StringDecoder.decode(new byte[]{}, 137) + placementId
                        + Decryptor.decrypt2(new byte[]{}, 72) + receiveTime
                        + StringDecoder.decode(new byte[]{}, 32) + dataSourceLabel);

        // Stored before loading so each event reported by the callbacks carries this id.
        this.placementId = placementId;
        // Reset so that a dismissal before the new ad shows skips onSplashHidden.
        this.showing = false;

        // Reuses an overlay already in the activity's view tree when one has this id; otherwise a
        // new one is inflated and attached full-size to a container obtained from AdManager.
        rootLayout = (RelativeLayout) AdSdkManager.getInstance().getActivity()
                .findViewById(R.id.gv8);

        if (rootLayout == null) {
            rootLayout = (RelativeLayout) View.inflate(
                    AdSdkManager.getInstance().getActivity(), R.layout.ypn, null);

            ViewGroup rootContainer = AdManager.getSharedInstance()
                    .getLayout(StringDecoder.decode(new byte[]{}, 91));
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rootContainer.addView(rootLayout, lp);
        }

        // The same lookup serves both the found and the freshly inflated layout.
        splashContainer = (FrameLayout) rootLayout.findViewById(R.id.f91);

        // When inflateView returns null, the container keeps whatever it held until the splash
        // view replaces it.
        View promoView = PromoManager.getInstance()
                .inflateView(AdSdkManager.getInstance().getActivity(), false);
        if (promoView != null) {
            splashContainer.addView(promoView);
        }

        splashContainer.setVisibility(View.VISIBLE);
        splashContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 拦截点击，避免穿透到下层界面
            }
        });

        rootLayout.setVisibility(View.VISIBLE);

        // Initialization is run before loadSplashAd2 so that it comes ahead of the ad request.
        AdSdkInitializer.getInstance().init(receiveTime);

        LogUtils.debug(HeadlineAdapter.TAG,
                Decryptor.decrypt2(new byte[]{}, 45));

        // The load uses the same activity the overlay was looked up in and inflated from.
        loadSplashAd2(placementId,
                AdSdkManager.getInstance().getActivity());
    }
}
