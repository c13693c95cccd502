/*
 * Routes each ad slot by its integer "type" to one of six per-kind controllers created in init, or
 * to the shared SplashAdManager, across four phases. loadAD fetches, openAD shows in a host,
 * clearTimeOutAd drops unused loads and closeAD releases. init must run before any slot arrives,
 * because the controller fields stay null until then. Express, native and splash slots have no
 * separate show step. An unknown type is reported through the slot's error callbacks in load and
 * open, and ignored in timeout and close.
 */
package com.velraria.info;

import android.app.Activity;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import ad.base.BaseAd;
import ad.base.ConfigStore;
import ad.feed.overlay.AdSdkInitializer;
import ad.feed.overlay.BannerAdController;
import ad.feed.overlay.ExpressAdController;
import ad.feed.overlay.FeedAdLoader;
import ad.feed.overlay.FeedAdManager;
import ad.feed.overlay.FullScreenVideoAdLoader;
import ad.feed.overlay.RewardVideoAdapter;
import ad.feed.overlay.SplashAdManager;
import app.util2.LogUtils;

/**
 * The headline (Pangle) network's adapter: the mediation hands it the slots of its platform (named by this
 * class) and it passes each to the loader of the slot's ad kind (the slot's "type", one of AdSlot2's TYPE_*).
 */
public final class HeadlineAdapter extends BaseAd {
    /**
     * The simple class name, returned by getName and used as the log tag.
     */
    public static final String TAG = HeadlineAdapter.class.getSimpleName();

    /**
     * One controller per ad kind, so the load, show and release calls for a kind all reach the
     * same instance.
     */
    private BannerAdController banner;
    private ExpressAdController express;
    private FeedAdLoader feed;
    private FeedAdManager feedOverlay;
    private FullScreenVideoAdLoader fullScreenVideo;
    private RewardVideoAdapter rewardVideo;

    @Override
    public boolean init(Activity activity) {
        // The controllers are built before super.init runs; a second init replaces them, dropping
        // the instances the old ones were.
        banner = new BannerAdController();
        express = new ExpressAdController();
        feed = new FeedAdLoader();
        feedOverlay = new FeedAdManager();
        fullScreenVideo = new FullScreenVideoAdLoader();
        rewardVideo = new RewardVideoAdapter();
        return super.init(activity);
    }

    @Override
    public String getName() {
        return TAG;
    }

    /**
     * No check is made for this network; the slot is left unchanged.
     */
    @Override
    public void checkAD(AdSlot2 slot) {
    }

    @Override
    public void loadAdSource(ConfigStore configStore) {
        // The config's secondary value is the only input the SDK initializer receives.
        AdSdkInitializer.getInstance().init(configStore.getSecondaryValue());
    }

    @Override
    public void openSplash(String posId, String reqId, String adType, String adSource) {
        // reqId and adSource are not passed on; the splash gets only the position id and the ad
        // type.
        SplashAdManager.getInstance().showSplash(posId, reqId, adType);
    }

    @Override
    public void loadAD(AdSlot2 slot) {
        // Logs the slot's type string, while dispatch below uses the integer "type" value.
        LogUtils.debug(TAG, slot.getType());
        switch (slot.getIntValue("type")) {
            case AdSlot2.TYPE_BANNER:
                banner.showAd(slot);
                break;
            case AdSlot2.TYPE_EXPRESS:
                express.loadAd(slot);
                break;
            case AdSlot2.TYPE_NATIVE:
                feed.loadAd(slot);
                break;
            case AdSlot2.TYPE_FULL_SCREEN_VIDEO:
                fullScreenVideo.loadAd(slot);
                break;
            case AdSlot2.TYPE_REWARD_VIDEO:
                rewardVideo.loadRewardVideo(slot);
                break;
            case AdSlot2.TYPE_INTERSTITIAL:
                // a feed ad's image, shown full screen over the host
                feedOverlay.loadFeedAd3(slot);
                break;
            case AdSlot2.TYPE_SPLASH:
                // the splash shows itself once loaded, over the activity in front
                SplashAdManager.getInstance().splashAd = slot;
                // The slot is set on the manager before showSplash, and the slot's code id goes in
                // as the position id, with a null request id.
                SplashAdManager.getInstance().showSplash(slot.getCodeId(), null, slot.getType());
                break;
            default:
                // Unknown types fail at once with an empty code and the type string, so no load is
                // left pending.
                slot.onError("", slot.getType());
                break;
        }
    }

    @Override
    public void openAD(AdSlot2 slot, ActivityBridge host) {
        // Only banner, full-screen video, reward video and interstitial have a show step that
        // takes the host.
        switch (slot.getIntValue("type")) {
            case AdSlot2.TYPE_BANNER:
                banner.renderAd(slot, host);
                break;
            case AdSlot2.TYPE_FULL_SCREEN_VIDEO:
                fullScreenVideo.showAd(slot, host);
                break;
            case AdSlot2.TYPE_REWARD_VIDEO:
                rewardVideo.showRewardVideo(slot, host);
                break;
            case AdSlot2.TYPE_INTERSTITIAL:
                feedOverlay.showFeedAd(slot, host);
                break;
            case AdSlot2.TYPE_EXPRESS:
            case AdSlot2.TYPE_NATIVE:
            case AdSlot2.TYPE_SPLASH:
                // shown by its loader once loaded
                break;
            default:
                // Unknown types report a show error rather than being ignored.
                slot.onShowError("", slot.getType());
                break;
        }
    }

    /** A slot that lost its bid or timed out: its loader drops the ad (and reports the loss). */
    @Override
    public void clearTimeOutAd(AdSlot2 slot) {
        // Splash and interstitial fall to the default case, so a timed-out load of those kinds is
        // not dropped here.
        switch (slot.getIntValue("type")) {
            case AdSlot2.TYPE_BANNER:
                banner.releaseAd(slot);
                break;
            case AdSlot2.TYPE_EXPRESS:
                express.skipAd(slot);
                break;
            case AdSlot2.TYPE_NATIVE:
                feed.skipLoad(slot);
                break;
            case AdSlot2.TYPE_FULL_SCREEN_VIDEO:
                fullScreenVideo.reportLoss(slot);
                break;
            case AdSlot2.TYPE_REWARD_VIDEO:
                rewardVideo.reportLoss(slot);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdSlot2 slot) {
        // Each known kind is released. The splash is dismissed through the shared manager without
        // the slot, which closes the manager's current splash.
        switch (slot.getIntValue("type")) {
            case AdSlot2.TYPE_BANNER:
                banner.removeAd(slot);
                break;
            case AdSlot2.TYPE_EXPRESS:
                express.releaseAd(slot);
                break;
            case AdSlot2.TYPE_NATIVE:
                feed.releaseAd(slot);
                break;
            case AdSlot2.TYPE_FULL_SCREEN_VIDEO:
                fullScreenVideo.closeAd(slot);
                break;
            case AdSlot2.TYPE_REWARD_VIDEO:
                rewardVideo.discardAd(slot);
                break;
            case AdSlot2.TYPE_SPLASH:
                SplashAdManager.getInstance().dismissSplash();
                break;
            case AdSlot2.TYPE_INTERSTITIAL:
                feedOverlay.releaseAd(slot);
                break;
            default:
                break;
        }
    }
}
