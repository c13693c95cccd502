/*
 * Routes ad requests for one ad network through a single BaseAd adapter. init creates one manager
 * object per ad format, and it must run before loadAD, openAD, closeAD or clearTimeOutAd, because
 * those methods read the manager fields. loadAdSource applies a privacy setting and then starts
 * the SDK. Each of the four slot methods reads slot.getType(), turns it into a method-local index
 * through a hash-then-equals switch, and passes the slot to the manager or singleton chosen for
 * that index. Splash screens skip the slot path: openSplash picks the ActionItem or
 * NativeAdOverlay singleton by the splash type string.
 */
package com.sylefen;

import android.app.Activity;

import com.qq.e.comm.managers.setting.GlobalSetting;
import com.shared.text.StringDecoder;

import java.util.HashMap;
import java.util.Map;

import ad.base.AdSlot2;
import ad.base.BaseAd;
import ad.base.ActivityBridge;
import ad.base.ConfigStore;
import ad.nativeexpress.BannerAdManager;
import ad.nativeexpress.GdtSdkInitializer;
import ad.nativeexpress.InterstitialAdManager;
import ad.nativeexpress.InterstitialAdManager2;
import ad.nativeexpress.NativeAdManager;
import ad.nativeexpress.NativeAdOverlay;
import ad.nativeexpress.NativeExpressAdLoader;
import ad.nativeexpress.RewardVideoLoader;
import app.ads.nativeexpress.ActionItem;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

public class GdtAdapter extends BaseAd {
    private static final String adapterName = StringDecoder.decode(new byte[]{}, 80);
    // GDT视屏广告
    private RewardVideoLoader mGDTVideoAgent;
    // GDT模板广告
    private NativeExpressAdLoader mGDTNativeExpressAgent;
    // GDT消息流广告
    private NativeAdManager mGDTMsgNativeAgent;
    // GDT插屏
    private InterstitialAdManager2 mGDTPlaqueAgent;
    // GDT视频插屏
    private InterstitialAdManager mGDTPlaqueVideoAgent;




    /**
     * Created in init; loadAD calls its resumeAd, openAD its showAd, closeAD its destroyAd and
     * clearTimeOutAd its loadAd.
     */
    private BannerAdManager mGDTBannerAgent;
    public static final String TAG = StringDecoder.decode(new byte[]{}, 150) ;

    @Override
    public String getName() {
        return Decryptor.decode(new byte[]{}, 18);
    }

    @Override
    public boolean init(Activity activity) {
        // The base class sees the activity before any manager is created; the managers themselves
        // are built without it.
        super.init(activity);
        // Each call replaces all six managers with new instances, so whatever an earlier manager
        // held is no longer reachable through these fields.
        mGDTVideoAgent = new RewardVideoLoader();
        mGDTNativeExpressAgent = new NativeExpressAdLoader();
        mGDTMsgNativeAgent = new NativeAdManager();
        mGDTPlaqueAgent = new InterstitialAdManager2();
        mGDTPlaqueVideoAgent = new InterstitialAdManager();
        mGDTBannerAgent = new BannerAdManager();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // The non-short-circuit | evaluates both singletons' flags every time; if either is true
        // the method returns true, otherwise false.
        if (ActionItem.getInstance().adShowing | NativeAdOverlay.getInstance().loading) {
            return true;
        }

        return false;
    }

    @Override
    public void checkAD(AdSlot2 slot) {
    }

    @Override
    public void loadAD(AdSlot2 slot) {
        // A null type throws at hashCode below, since nothing checks it first.
        String mAdType = slot.getType();
        LogUtils.d(StringDecoder.decode(new byte[]{}, 31), StringDecoder.decode(new byte[]{}, 254) + mAdType);
        int index;
        // the type is matched by hash first and then confirmed with equals
        switch (mAdType.hashCode()) {
            // A hash hit alone is not enough: if equals fails, index stays -1 and the second
            // switch does nothing. Example: a type hashing to 108417 gets index 4 only when it
            // also equals the decoded string, and 4 then goes to mGDTMsgNativeAgent.loadAd.
            case -1733298371:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 91)) ? 0 : -1;
                break;
            case -1396342996:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 183)) ? 1 : -1;
                break;
            case -985760068:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 252)) ? 2 : -1;
                break;
            case -895866265:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 48)) ? 3 : -1;
                break;
            case 108417:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 127)) ? 4 : -1;
                break;
            case 3091780:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 221)) ? 5 : -1;
                break;
            case 112202875:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 25)) ? 6 : -1;
                break;
            case 115328330:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 234)) ? 7 : -1;
                break;
            case 433879839:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 73)) ? 8 : -1;
                break;
            case 2027751386:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 110)) ? 9 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Indices are local to this method, and two hashes can share one manager: 0 and 8 load
        // through mGDTPlaqueVideoAgent, 4 and 5 through mGDTMsgNativeAgent, 6 and 9 through
        // mGDTVideoAgent; an unmatched type reaches default and is ignored without a log.
        switch (index) {
            case 0:
            case 8:
                mGDTPlaqueVideoAgent.requestAd(slot);
                break;
            case 1:
                mGDTBannerAgent.resumeAd(slot);
                break;
            case 2:
                mGDTPlaqueAgent.load(slot);
                break;
            case 3:
                // This format goes through the ActionItem singleton instead of a field, so this
                // branch does not depend on the objects init creates.
                ActionItem.getInstance().preload(slot);
                break;
            case 4:
            case 5:
                mGDTMsgNativeAgent.loadAd(slot);
                break;
            case 6:
            case 9:
                mGDTVideoAgent.enqueueAd(slot);
                break;
            case 7:
                mGDTNativeExpressAgent.loadAd(slot);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadAdSource(ConfigStore configStore) {
        // The privacy map is built and handed to GlobalSetting before initSdk, so the SDK starts
        // with the setting already in place; its single entry is stored as false.
        Map<String, Boolean> agreePrivacyStrategy = new HashMap<>();
        agreePrivacyStrategy.put(Decryptor.decode(new byte[]{}, 160), false);
        GlobalSetting.setAgreeReadPrivacyInfo(agreePrivacyStrategy);
        LogUtils.i(Decryptor.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 83));
        // The SDK is started with the config's secondary value, so configStore must be non-null.
        GdtSdkInitializer.initSdk(configStore.getSecondaryValue());
    }

    @Override
    public void openSplash(String activity, String loadId, String showId, String mSplashType) {
        // mSplashType must be non-null because equals is called on it; every type other than this
        // one decoded string goes to NativeAdOverlay.
        if (mSplashType.equals(Decryptor.decode(new byte[]{}, 110))) {
            LogUtils.d(Decryptor.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 152));
            // Both branches pass the same activity name and load and show IDs; only the singleton
            // that receives them differs.
            ActionItem.getInstance().load(activity, loadId, showId);
        } else {
            LogUtils.d(StringDecoder.decode(new byte[]{}, 116) , Decryptor.decode(new byte[]{}, 129));
            NativeAdOverlay.getInstance().loadAd(activity, loadId, showId);
        }
    }

    @Override
    public void openAD(AdSlot2 slot,ActivityBridge bridge) {
        String mAdType = slot.getType();
        LogUtils.d(Decryptor.decode(new byte[]{}, 237), Decryptor.decode(new byte[]{}, 193) + mAdType + Decryptor.decode(new byte[]{}, 23)+slot.getSlotId());
        int index;
        // the type is matched by hash first and then confirmed with equals
        switch (mAdType.hashCode()) {
            // This switch keys on fewer hashes than loadAD and compares against strings decoded
            // separately here; hashes loadAD handles but this method lacks, such as 108417,
            // 3091780 and 115328330, end in default.
            case -1733298371:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 216)) ? 0 : -1;
                break;
            case -1396342996:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 157)) ? 1 : -1;
                break;
            case -985760068:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 57)) ? 2 : -1;
                break;
            case -895866265:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 241)) ? 3 : -1;
                break;
            case 112202875:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 60)) ? 4 : -1;
                break;
            case 433879839:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 153)) ? 5 : -1;
                break;
            case 2027751386:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 197)) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Unlike loadAD, index 4 here is the video manager: 4 and 6 show through mGDTVideoAgent, 0
        // and 5 through mGDTPlaqueVideoAgent, and every show call also receives the
        // ActivityBridge.
        switch (index) {
            case 0:
            case 5:
                mGDTPlaqueVideoAgent.showAd(slot,bridge);
                break;
            case 1:
                mGDTBannerAgent.showAd(slot,bridge);
                break;
            case 2:
                mGDTPlaqueAgent.show(slot,bridge);
                break;
            case 3:
                // The hash -895866265 leads to ActionItem in both methods, with preload in loadAD
                // and showCached here.
                ActionItem.getInstance().showCached(slot,bridge);
                break;
            case 4:
            case 6:
                mGDTVideoAgent.showAd(slot,bridge);
                break;
            default:
                break;
        }
    }

    @Override
    public void closeAD(AdSlot2 slot) {
        String mAdType = slot.getType();
        LogUtils.d(Decryptor.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 185) + mAdType + Decryptor.decode(new byte[]{}, 204) + slot.getSlotId());
        int index;
        // the type is matched by hash first and then confirmed with equals
        switch (mAdType.hashCode()) {
            // closeAD checks two hashes that the other methods lack, but they map to indices 3 and
            // 1, which have no case below, like 4, 7, 9 and 10, so those types are logged and then
            // end in default.
            case -2143881299:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 55)) ? 3 : -1;
                break;
            case -1733298371:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 199)) ? 7 : -1;
                break;
            case -1643404568:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 248)) ? 1 : -1;
                break;
            case -1396342996:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 18)) ? 2 : -1;
                break;
            case -985760068:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 43)) ? 6 : -1;
                break;
            case -895866265:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 136)) ? 0 : -1;
                break;
            case 108417:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 94)) ? 5 : -1;
                break;
            case 112202875:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 14)) ? 9 : -1;
                break;
            case 115328330:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 4)) ? 4 : -1;
                break;
            case 433879839:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 251)) ? 8 : -1;
                break;
            case 2027751386:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 144)) ? 10 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Only indices 0, 2, 5, 6 and 8 act, each sending the slot to one manager or to
        // ActionItem.
        switch (index) {
            case 0:
                ActionItem.getInstance().dismiss(slot);
                break;
            case 2:
                mGDTBannerAgent.destroyAd(slot);
                break;
            case 5:
                mGDTMsgNativeAgent.resumeAd(slot);
                break;
            case 6:
                mGDTPlaqueAgent.close2(slot);
                break;
            case 8:
                mGDTPlaqueVideoAgent.getShownStates(slot);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearTimeOutAd(AdSlot2 slot) {
        // The log is written before the type is read, so it appears even for a type that matches
        // nothing.
        LogUtils.d(Decryptor.decode(new byte[]{}, 183) , Decryptor.decode(new byte[]{}, 211) );
        String mAdType = slot.getType();
        int index;
        // the type is matched by hash first and then confirmed with equals
        switch (mAdType.hashCode()) {
            // Seven hashes are checked; other loadAD hashes such as 2027751386 and 3091780 give -1
            // and get no timeout handling.
            case -1396342996:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 215)) ? 0 : -1;
                break;
            case -985760068:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 131)) ? 1 : -1;
                break;
            case -895866265:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 227)) ? 2 : -1;
                break;
            case 108417:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 166)) ? 3 : -1;
                break;
            case 112202875:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 206)) ? 4 : -1;
                break;
            case 115328330:
                index = mAdType.equals(Decryptor.decode(new byte[]{}, 7)) ? 5 : -1;
                break;
            case 433879839:
                index = mAdType.equals(StringDecoder.decode(new byte[]{}, 41)) ? 6 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Each index maps to exactly one target with no shared cases, and the calls differ from
        // loadAD's for the same hash, such as loadAd on the banner manager where loadAD calls
        // resumeAd.
        switch (index) {
            case 0:
                mGDTBannerAgent.loadAd(slot);
                break;
            case 1:
                mGDTPlaqueAgent.refresh(slot);
                break;
            case 2:
                ActionItem.getInstance().fetch(slot);
                break;
            case 3:
                mGDTMsgNativeAgent.removeLossAd(slot);
                break;
            case 4:
                mGDTVideoAgent.show2(slot);
                break;
            case 5:
                mGDTNativeExpressAgent.removeAdView(slot);
                break;
            case 6:
                mGDTPlaqueVideoAgent.getAds(slot);
                break;
            default:
                break;
        }
    }
}
