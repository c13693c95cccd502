/*
 * Shows a Baidu splash ad over the current activity and removes it when the ad ends or fails.
 * loadSplash initializes the SDK with the given app id and inflates a full-screen root view, or
 * reuses the one still attached. It adds a promo view to the ad container, then loads and shows a
 * 720x1280 splash into that container. The listener reports lifecycle events through AdSlot2 with
 * the placement id, and calls closeSplash on failure, dismissal and landing page close.
 * closeSplash detaches and clears the shared rootView, so the next loadSplash inflates a fresh
 * one.
 */
package ad.bidding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.adapter.BaiduAdAdapter;
import com.strings.crypt.StringDecoder;
import com.xxz.sjzhfd.R;

import ad.base.AdManager;
import ad.base.AdSlot2;
import ad.base.AdSlot2.AdPlatform;
import app.config.remote.PromoManager;
import app.crypto2.Decryptor;
import app.toast.ViewUtils;
import app.util2.LogUtils;
import app.util2.MainHandler;

public class SplashAdManager{

    /**
     * Assigned by the constructor, so the most recently constructed object becomes the shared one;
     * getInstance only constructs when this is null.
     */
    public static SplashAdManager instance;
    /**
     * Looked up from rootView on each loadSplash; closeSplash clears rootView but leaves this
     * pointing at the old container.
     */
    public RelativeLayout adContainer;
    /**
     * Null until loadSplash inflates it and again after closeSplash; non-null means a splash layer
     * is attached.
     */
    public RelativeLayout rootView;

    public SplashAdManager(){
        instance = this;
    }

    /**
     * Relies on the constructor storing itself in instance, which is why the result of new is not
     * assigned here.
     */
    public static SplashAdManager getInstance(){
        if(instance == null){
            new SplashAdManager();
        }
        return instance;
    }

    /**
     * The null check makes repeated calls, such as dismissal followed by landing page close, do
     * nothing after the first removal.
     */
    public void closeSplash(){
        MainHandler.post2(new Runnable() {
            @Override
            public void run() {
                if (rootView != null){
                    ViewUtils.removeFromParent(rootView);
                    rootView = null;
                }
            }
        });
    }

    /**
     * SDK init runs on every call before any view work; when rootView is still attached, another
     * promo view is added into the same container.
     */
    public void loadSplash(final String placementId, String appId, String who) {
        new BDAdConfig.Builder()
                .putExtraParam(Decryptor.decode(new byte[]{}, 216),
                        StringDecoder.decode(new byte[]{}, 207))
                .putExtraParam(Decryptor.decode(new byte[]{}, 235),
                        StringDecoder.decode(new byte[]{}, 176))
                .setAppsid(appId)//广告源配置申请的ID
                .build(AdManager.getSharedInstance().getApplication())
                .init(); //初始化启动sdk

        if(rootView == null){
            // Inflated against the current activity with no parent, then added with MATCH_PARENT
            // both ways so it covers the layout that AdManager returns for the given key.
            rootView = (RelativeLayout) View.inflate(AdManager.getSharedInstance().getCurrentActivity(), R.layout.t3, null);
            AdManager.getSharedInstance().getLayout(
                    Decryptor.decode(new byte[]{}, 237)).addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        adContainer = rootView.findViewById(R.id.f91);
        // The container is made visible with the promo view before the ad request, so it shows
        // while the splash is loading.
        adContainer.addView(PromoManager.getInstance().createView(AdManager.getSharedInstance().getCurrentActivity(), false));
        adContainer.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.VISIBLE);
        // 720 wide by 1280 high, a 9:16 portrait ratio (720/1280 = 0.5625).
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecoder.decode(new byte[]{}, 100), Decryptor.decode(new byte[]{}, 157))
                .addExtra(Decryptor.decode(new byte[]{}, 153), Decryptor.decode(new byte[]{}, 248))
                .addExtra(Decryptor.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 57))
                .addExtra(StringDecoder.decode(new byte[]{}, 43), StringDecoder.decode(new byte[]{}, 10))
                .build();

        SplashAd splash = new SplashAd(AdManager.getSharedInstance().getCurrentActivity(), placementId, requestParameters, new SplashInteractionListener() {
            // Cache success and failure are ignored; only the callbacks below report to AdSlot2.
            @Override
            public void onAdCacheSuccess() {

            }

            @Override
            public void onAdCacheFailed() {

            }

            @Override
            public void onADLoaded() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decode(new byte[]{}, 21));
                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 187),
                        AdPlatform.LOADED,
                        placementId);
            }

            @Override
            public void onAdPresent() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 36));
                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 31),
                        AdPlatform.EXPOSED,
                        placementId);
                SplashAdManager.this.adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailed(String errorMsg) {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decode(new byte[]{}, 169) + errorMsg);
                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 40),
                        AdPlatform.FAILED,
                        placementId);
                // Removes the whole layer, promo view included, so nothing stays on screen after a
                // failed load.
                closeSplash();
            }

            @Override
            public void onAdDismissed() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 235));
                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 193),
                        AdPlatform.CLOSED,
                        placementId);
                closeSplash();
            }

            @Override
            public void onAdClick() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 76));
                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 206),
                        AdPlatform.CLICKED,
                        placementId);
            }

            @Override
            public void onLpClosed() {
                LogUtils.debug(BaiduAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 83));
                AdSlot2.reportEvent(StringDecoder.decode(new byte[]{}, 87),
                        AdPlatform.CLOSED,
                        placementId);
                closeSplash();
            }

            @Override
            public void onAdSkip() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decode(new byte[]{}, 167));
                AdSlot2.reportEvent(Decryptor.decode(new byte[]{}, 65),
                        AdPlatform.CLOSED,
                        placementId);
            }

            @Override
            public void onAdExposed() {
                LogUtils.debug(BaiduAdAdapter.TAG, Decryptor.decode(new byte[]{}, 134));
                AdSlot2.reportEvent(Decryptor.decode(new byte[]{}, 219),
                        AdPlatform.EXPOSED,
                        placementId);
            }
        });
        // The SplashAd is not kept in a field, so this class holds no handle to cancel or destroy
        // it later.
        splash.loadAndShow(adContainer);
    }
}
