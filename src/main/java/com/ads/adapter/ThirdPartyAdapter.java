/*
 * Routes ad requests for a slot to a WebClient provider according to the slot's type string. init
 * creates the provider that onResume, loadAD, openAD and closeAD all use, so init must run before
 * any of them. loadAD and openAD compare the type against a chain of decoded strings, call the
 * matching provider method, and otherwise report a failure back to the slot. closeAD handles only
 * a few types and ignores the rest.
 */
package com.ads.adapter;

import android.app.Activity;

import com.s.j.StringDecoder;

import ad.nativeexpress.WebClient;
import ad.base.AdSlot2;
import ad.base.ConfigStore;
import ad.base.BaseAd;
import ad.base.ActivityBridge;
import app.util2.LogUtils;
import app.crypto2.Decryptor;
import app.log.Logger2;
import app.adsource.manager.impl.AdSourceManager;

/**
 * 按广告类型把加载、展示和关闭请求转发给 AdController 的广告适配器
 */
public class ThirdPartyAdapter extends BaseAd {
    /**
     * Tag passed to Logger2 and LogUtils by loadAD and openAD.
     */
    private String logTag = StringDecoder.decode(new byte[]{}, 233);

    /**
     * Stays null until init runs, so calling onResume, loadAD, openAD or closeAD before init
     * throws a NullPointerException.
     */
    private WebClient adProvider;

    @Override
    public String getName() {
        return Decryptor.decrypt2(new byte[]{}, 19);
    }


    @Override
    public boolean init(Activity activity) {
        // Each init call makes a new provider, so anything loaded through an earlier provider can
        // no longer be reached through this adapter.
        adProvider= new WebClient();
        super.init(activity);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base class resume and is forwarded to the provider.
        adProvider.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void openSplash(String posiId, String rl, String operatorability, String adUnit) {
    }

    @Override
    public void checkAD(AdSlot2 slot) {
    }


    @Override
    public void loadAdSource(ConfigStore pInfo) {
      // The passed config is not read; loading is handed to the static AdSourceManager.
      AdSourceManager.loadAdSources();
    }

    @Override
    public void loadAD(AdSlot2 slot) {
        String adType = slot.getType();
        Logger2.log(logTag, Decryptor.decrypt2(new byte[]{}, 163) + adType);
        // getType must not be null, because equals is called on it. The branches are checked in
        // order and the first match wins.
        if (adType.equals(StringDecoder.decode(new byte[]{}, 42))) {
            adProvider.loadBanner(slot);
        } else if (adType.equals(Decryptor.decrypt2(new byte[]{}, 112))) {
            adProvider.loadInterstitial(slot);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 9))) {
            // This type is recognised but never delegated, so the slot is told at once that
            // loading failed.
            slot.notifyLoadFailed("", StringDecoder.decode(new byte[]{}, 146));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 80))) {
            adProvider.loadMsg(slot);
        } else if (adType.equals(Decryptor.decrypt2(new byte[]{}, 221))
                || adType.equals(StringDecoder.decode(new byte[]{}, 18))) {
            // Two different type strings both lead to the icon loader, and a debug line is logged
            // first.
            LogUtils.debugMessage(logTag, Decryptor.decrypt2(new byte[]{}, 69));
            adProvider.loadIcon(slot);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 142))) {
            adProvider.loadVideo(slot);
        } else if (adType.equals(Decryptor.decrypt2(new byte[]{}, 199))) {
            adProvider.loadVideoInterstitial(slot);
        } else {
            // Any type not matched above is reported as a load failure rather than being dropped.
            slot.notifyLoadFailed("", Decryptor.decrypt2(new byte[]{}, 222));
        }
    }


    @Override
    public void openAD(AdSlot2 poInfo, ActivityBridge activityBridge) {
        String adType = poInfo.getType();
        String placementId = poInfo.getPlacementId();
        Logger2.log(logTag, Decryptor.decrypt2(new byte[]{}, 69)
                + adType + Decryptor.decrypt2(new byte[]{}, 162) + placementId);
        // The same dispatch shape as loadAD, with failures reported through notifyOpenFailed. The
        // placement id is used only in the log line above.
        if (adType.equals(Decryptor.decrypt2(new byte[]{}, 88))) {
            adProvider.openBanner(poInfo, activityBridge);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 54))) {
            adProvider.openInterstitial(poInfo, activityBridge);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 152))) {
            poInfo.notifyOpenFailed("", Decryptor.decrypt2(new byte[]{}, 225));
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 32))) {
            adProvider.openMsg(poInfo, activityBridge);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 99))
                || adType.equals(StringDecoder.decode(new byte[]{}, 41))) {
            adProvider.openIcon(poInfo, activityBridge);
        } else if (adType.equals(Decryptor.decrypt2(new byte[]{}, 35))) {
            adProvider.openVideo(poInfo, activityBridge);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 175))) {
            adProvider.openVideoInterstitial(poInfo, activityBridge);
        } else {
            poInfo.notifyOpenFailed("", StringDecoder.decode(new byte[]{}, 61));
        }


    }

    @Override
    public void closeAD(AdSlot2 slot) {
        String adType = slot.getType();
        // Only banner, icon and message closes are forwarded. Other types return without any call
        // or failure notice.
        if (adType.equals(StringDecoder.decode(new byte[]{}, 195))) {
            adProvider.closeBanner(slot);
        } else if (adType.equals(StringDecoder.decode(new byte[]{}, 122))
                || adType.equals(StringDecoder.decode(new byte[]{}, 166))) {
            adProvider.closeIcon(slot);
        } else if (adType.equals(Decryptor.decrypt2(new byte[]{}, 122))) {
            adProvider.closeMsg(slot);
        }
    }

    @Override
    public void clearTimeOutAd(AdSlot2 slot) {
    }


}
