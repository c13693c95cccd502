/*
 * Routes ad requests for one ad network to six per-format handler objects, picking the handler
 * from the slot's type string. init must run first, because it creates the handlers that
 * clearTimeOutAd, loadAD, openAD and closeAD call. Each of clearTimeOutAd, loadAD and openAD turns
 * the type into a small index with a hashCode switch confirmed by equals, then calls the matching
 * handler. An unmatched type leads to an error callback or to nothing. Three formats have their
 * loads deferred on the main handler. SDK setup runs through loadAdSource, and openSplash goes
 * through a shared splash manager instead of the per-instance handlers.
 */
package com.baidu.adapter;

import android.app.Activity;

import com.secure.strings.StringDecoder;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import ad.base.BaseAd;
import ad.base.ConfigStore;
import ad.bidding.AdInitializer;
import ad.bidding.BaiduFeedAd;
import ad.bidding.ExpressAdLoader;
import ad.bidding.FullScreenAdManager;
import ad.bidding.InterstitialAdManager;
import ad.bidding.RewardVideoManager;
import ad.bidding.SplashAdManager;
import ad.bidding.ActionItem;
import app.crypto2.Decryptor;
import app.util2.MainHandler;
import app.log.Logger2;

public class BaiduAdAdapter extends BaseAd {
    public static String TAG = "ad-baidu";
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 155);
    /**
     * These six handler fields stay null until init assigns them, so calling any dispatch method
     * before init throws a NullPointerException when it reaches a handler.
     */
    private BaiduFeedAd baiduNative;
    private ExpressAdLoader baiduNativeModel;
    private InterstitialAdManager baiduPlaque;
    private FullScreenAdManager baiduPlaqueVideo;
    private RewardVideoManager baiduRewardVideo;
    private ActionItem baiduSplash;
    private boolean inited;

    @Override
    public void clearTimeOutAd(AdSlot2 adParam) {
        char c;
        String type = adParam.getType();
        // The hash only narrows the candidates; equals confirms the match, since different strings
        // can share a hash. On mismatch c becomes 65535, the no-match index, so a type with hash
        // 108417 that is not equal to the expected string gets 65535, not 2.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 95))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 130))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 108417:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 126))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 112202875:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 238))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 78))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 433879839:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 78))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            this.baiduPlaque.prepareAd(adParam);
            return;
        }
        if (c == 1) {
            this.baiduSplash.handleFailure(adParam);
            return;
        }
        if (c == 2) {
            this.baiduNative.updateCache(adParam);
            return;
        }
        if (c == 3) {
            this.baiduRewardVideo.onBiddingFailed(adParam);
        } else if (c == 4) {
            this.baiduNativeModel.updateCache(adParam);
        } else {
            // Only index 65535 reaches this point, and it exits with no handler call.
            if (c != 5) {
                return;
            }
            this.baiduPlaqueVideo.cacheAd(adParam);
        }
    }

    @Override
    public boolean init(Activity context) {
        this.baiduNative = new BaiduFeedAd();
        this.baiduSplash = new ActionItem();
        this.baiduPlaque = new InterstitialAdManager();
        this.baiduRewardVideo = new RewardVideoManager();
        this.baiduPlaqueVideo = new FullScreenAdManager();
        this.baiduNativeModel = new ExpressAdLoader();
        super.init(context);
        return true;
    }

    @Override
    public void checkAD(AdSlot2 adParam) {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 162);
    }

    @Override
    public void loadAD(final AdSlot2 adParam) {
        char c;
        final String type = adParam.getType();
        Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 193) + type);
        // Same hash-then-equals dispatch as clearTimeOutAd, giving indices 0 to 5 or 65535 for no
        // match.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 219))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -895866265:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 8))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 187))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 112202875:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 144))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 115328330:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 101))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 433879839:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 16))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            this.baiduPlaque.loadAd(adParam);
            return;
        }
        // Splash, reward video and full-screen video loads are posted with a 500 ms delay
        if (c == 1) {
            // The runnable keeps a reference to the final adParam, so the handler gets the same
            // slot object half a second later. Anything that changes the slot in that window is
            // seen by the load.
            MainHandler.postDelayed2(new Runnable() {
                @Override 
                public void run() {
                    BaiduAdAdapter.this.baiduSplash.loadAd(adParam);
                }
            }, 500L);
            return;
        }
        if (c == 2) {
            this.baiduNative.loadFeedAd2(adParam);
            return;
        }
        if (c == 3) {
            MainHandler.postDelayed2(new Runnable() {
                @Override 
                public void run() {
                    BaiduAdAdapter.this.baiduRewardVideo.load(adParam);
                }
            }, 500L);
            return;
        }
        if (c == 4) {
            this.baiduNativeModel.loadAd(adParam);
        } else if (c == 5) {
            MainHandler.postDelayed2(new Runnable() {
                @Override 
                public void run() {
                    BaiduAdAdapter.this.baiduPlaqueVideo.loadAd(adParam);
                }
            }, 500L);
        } else {
            // Reached only for index 65535; the slot is told through onError with an empty first
            // argument.
            adParam.onError("", StringDecoder.decode(new byte[]{}, 245));
        }
    }

    @Override
    public void openAD(AdSlot2 adParam, ActivityBridge container) {
        char c;
        String type = adParam.getType();
        Logger2.log(TAG, Decryptor.decrypt(new byte[]{}, 98) + type + StringDecoder.decode(new byte[]{}, 153) + adParam.getExtra());
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 206))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 180))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 239))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 112202875:
                if (type.equals(Decryptor.decrypt(new byte[]{}, 184))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 37))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Index 2 returns without showing anything or reporting an error. Index 65535 fails the c
        // != 4 test and goes to onShowError, and only index 4 reaches the full-screen video
        // handler.
        if (c == 0) {
            this.baiduPlaque.showAd(adParam, container);
            return;
        }
        if (c == 1) {
            this.baiduSplash.showSplash(adParam, container);
            return;
        }
        if (c == 2) {
            return;
        }
        if (c == 3) {
            // Unlike splash and interstitial, the reward video show gets only the slot and not the
            // container.
            this.baiduRewardVideo.show(adParam);
        } else if (c != 4) {
            adParam.onShowError("", Decryptor.decrypt(new byte[]{}, 36));
        } else {
            this.baiduPlaqueVideo.showCachedAd(adParam);
        }
    }

    @Override
    public void closeAD(AdSlot2 adParam) {
        String type = adParam.getType();
        if (!type.equals(StringDecoder.decode(new byte[]{}, 202))) {
            Logger2.log(StringDecoder.decode(new byte[]{}, 154), Decryptor.decrypt(new byte[]{}, 227));
        } else {
            this.baiduNative.onAdDismissed(adParam);
        }
    }

    @Override
    public void openSplash(String posId, String reqId, String adType, String adSource) {
        Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 29) + posId);
        SplashAdManager.getInstance().loadSplash(posId, reqId, adType);
    }

    @Override
    public void loadAdSource(ConfigStore configStore) {
        Logger2.log(TAG, StringDecoder.decode(new byte[]{}, 208));
        AdInitializer.initSdk(configStore.getSecondaryValue());
    }
}
