/*
 * Routes ad-slot requests from the ad base layer to one of seven per-format agent objects, and
 * ties SDK setup to the app's configuration. init builds the agents, and loadAdSource hands the
 * application and a config value to AppConstants.setup. loadAD, openAD, clearTimeOutAd and closeAD
 * then each turn the slot's type string into an index and call the matching agent. Each of these
 * four methods keeps its own type-to-index table, so index numbers differ between methods, and a
 * type can reach an agent in one method but not in another. All agents are instance state shared
 * by these methods and replaced on each init call.
 */
package com.adapter.kuaishou;

import android.app.Activity;

import com.kwad.sdk.core.response.model.KsGroupAgent;
import com.common.strings.StringDecoder;

import ad.base.ActivityBridge;
import ad.base.AdManager;
import ad.base.AdSlot2;
import ad.base.BaseAd;
import ad.base.ConfigStore;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

import ksads.sdk.agent.impl.AppConstants;
import ksads.sdk.agent.impl.ActionItem;
import ksads.sdk.agent.impl.AdDelegate;
import ksads.sdk.agent.impl.AppContextHolder;
import ksads.sdk.agent.impl.CacheWorker;
import ksads.sdk.agent.impl.ConfigCallback;
import ksads.sdk.agent.impl.ResourceIds;
import ksads.sdk.agent.impl.WebClient;

public class KuaishouAdapter extends BaseAd {
    private static final String adapterName = Decryptor.decrypt2(new byte[]{}, 74);
    /**
     * Public, non-final log tag passed to LogUtils.debug by loadAD, openAD and closeAD.
     */
    public static String TAG = "ad-kuaishou";

    /**
     * These agent fields stay null until init runs, so any dispatch method called earlier throws
     * NullPointerException as soon as a type matches.
     */
    private ActionItem ksVideoAgent;
    private CacheWorker ksPlaqueAgent;              //插屏广告
    private AdDelegate ksMsgModelAgent;
    private WebClient ksDrawAgent;
    private ConfigCallback ksSpalshAgent;
    private ResourceIds ksMsgNativeAgent;          //原生广告
    private AppContextHolder ksPlaqueVideoAgent;

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 73);
    }

    /**
     * Creates fresh agents before handing the activity to the base class, so a second call
     * replaces every agent object; the result is true on every call.
     */
    @Override
    public boolean init(Activity activity) {
        ksVideoAgent = new ActionItem();
        ksPlaqueAgent = new CacheWorker();
        ksMsgModelAgent = new AdDelegate();
        ksDrawAgent = new WebClient();
        ksSpalshAgent = new ConfigCallback();
        ksMsgNativeAgent = new ResourceIds();
        ksPlaqueVideoAgent = new AppContextHolder();
        super.init(activity);
        return true;
    }

    /**
     * Passes the application from AdManager's shared instance and the store's secondary value to
     * AppConstants.setup; loadAD checks AppConstants.enabled before doing any work.
     */
    @Override
    public void loadAdSource(ConfigStore configStore) {
        AppConstants.setup(AdManager.getSharedInstance().getApplication(), configStore.getSecondaryValue());
    }

    @Override
    public void checkAD(AdSlot2 slot) {

    }

    @Override
    public void loadAD(AdSlot2 slot) {
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, 90) + slot.getType());
        // When the flag is off the method returns without calling slot.fail, so the caller gets no
        // failure callback from this path.
        if (!AppConstants.enabled) {
            return;
        }
        // Registers the slot key with its type before dispatch, for every load that passes the
        // flag check, including types that end up failing below.
        KsGroupAgent.setAdType(slot.getSlotKey(),slot.getType());

        // 按广告类型确定分支
        String type = slot.getType();
        int index = -1;
        // Switching on hashCode and then confirming with equals narrows the type to one candidate
        // cheaply, while equals keeps a different string with the same hash from being routed. A
        // null type throws NullPointerException here.
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 246))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 237))) {
                    index = 1;
                }
                break;
            case 108417:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 103))) {
                    index = 2;
                }
                break;
            case 3091780:
                if (type.equals(StringDecoder.decode(new byte[]{}, 233))) {
                    index = 3;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 252))) {
                    index = 4;
                }
                break;
            case 115328330:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 238))) {
                    index = 5;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 233))) {
                    index = 6;
                }
                break;
            case 2027751386:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 194))) {
                    index = 7;
                }
                break;
            default:
                break;
        }

        // Example: a type with hash 112202875 that equals its decoded string gets index 4 and goes
        // to ksVideoAgent.load. Index 7 loads nothing and reports nothing; only an unmatched type,
        // still at index -1, reaches slot.fail with an empty first argument.
        switch (index) {
            case 0:
                ksPlaqueAgent.load(slot);
                break;
            case 1:
                ksSpalshAgent.load(slot);
                break;
            case 2:
                ksMsgNativeAgent.load(slot);
                break;
            case 3:
                ksDrawAgent.load(slot);
                break;
            case 4:
                ksVideoAgent.load(slot);
                break;
            case 5:
                ksMsgModelAgent.load(slot);
                break;
            case 6:
                ksPlaqueVideoAgent.load(slot);
                break;
            case 7:
                break;
            default:
                slot.fail("", Decryptor.decrypt2(new byte[]{}, 177));
        }
    }


    /**
     * The index numbers differ from loadAD, but each hash still reaches the same agent. For
     * example, hash -985760068 is index 0 in loadAD and index 2 here, and both lead to
     * ksPlaqueAgent.
     */
    @Override
    public void openAD(AdSlot2 slot, ActivityBridge activityLifecycle) {
        LogUtils.debug(TAG, StringDecoder.decode(new byte[]{}, 124) + slot.getType());
        // 按广告类型确定分支
        String type = slot.getType();
        int index = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 19))) {
                    index = 2;
                }
                break;
            case -895866265:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 122))) {
                    index = 0;
                }
                break;
            case 108417:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 238))) {
                    index = 1;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 8))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(StringDecoder.decode(new byte[]{}, 20))) {
                    index = 3;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 218))) {
                    index = 5;
                }
                break;
            default:
                break;
        }

        // Indices 1 and 5, from hashes 108417 and 2027751386, have no case here. Those types, like
        // any unmatched type, are ignored without a callback or failure, and the 3091780 and
        // 115328330 hashes have no entry in this table at all.
        switch (index) {
            case 0:
                ksSpalshAgent.open(slot, activityLifecycle);
                break;
            case 2:
                ksPlaqueAgent.open(slot, activityLifecycle);
                break;
            case 3:
                ksPlaqueVideoAgent.open(slot, activityLifecycle);
                break;
            case 4:
                ksVideoAgent.open(slot, activityLifecycle);
                break;
        }
    }
    /**
     * Defers entirely to BaseAd; no agent takes part in back-press handling.
     */
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }
    /**
     * Hashes -985760068, -895866265, 108417, 112202875 and 433879839 reach the plaque, splash,
     * native, video and plaque-video agents respectively. Hashes 3091780, 115328330 and 2027751386
     * have no entry, so clearing a timeout for those types has no effect.
     */
    @Override
    public void clearTimeOutAd(AdSlot2 slot) {

        // 按广告类型确定分支
        String type = slot.getType();
        int index = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 9))) {
                    index = 0;
                }
                break;
            case -895866265:
                if (type.equals(StringDecoder.decode(new byte[]{}, 90))) {
                    index = 1;
                }
                break;
            case 108417:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 62))) {
                    index = 2;
                }
                break;
            case 112202875:
                if (type.equals(StringDecoder.decode(new byte[]{}, 252))) {
                    index = 3;
                }
                break;
            case 433879839:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 153))) {
                    index = 4;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                ksPlaqueAgent.clearTimeout(slot);
                break;
            case 1:
                ksSpalshAgent.clearTimeout(slot);
                break;
            case 2:
                ksMsgNativeAgent.clearTimeout(slot);
                break;
            case 3:
                ksVideoAgent.clearTimeout(slot);
                break;
            case 4:
                ksPlaqueVideoAgent.clearTimeout(slot);
                break;
        }


    }


    /**
     * The type is read before logging, so a null type prints in the log line and then throws at
     * hashCode below.
     */
    @Override
    public void closeAD(AdSlot2 slot) {
        String type = slot.getType();
        LogUtils.debug(TAG, Decryptor.decrypt2(new byte[]{}, 192) + slot.getType());
        // 按广告类型确定分支
        int index = -1;
        switch (type.hashCode()) {
            case -985760068:
                if (type.equals(StringDecoder.decode(new byte[]{}, 7))) {
                    index = 2;
                }
                break;
            case -895866265:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 10))) {
                    index = 0;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 234))) {
                    index = 1;
                }
                break;
            case 112202875:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 236))) {
                    index = 4;
                }
                break;
            case 433879839:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 117))) {
                    index = 3;
                }
                break;
            case 2027751386:
                if (type.equals(StringDecoder.decode(new byte[]{}, 13))) {
                    index = 5;
                }
                break;
            default:
                break;
        }

        // Indices 0 and 5, from hashes -895866265 and 2027751386, have no case, so closing those
        // types does nothing. Example: hash 108417 gives index 1 and calls ksMsgNativeAgent.close.
        switch (index) {
            case 1:
                ksMsgNativeAgent.close(slot);
                break;
            case 2:
                ksPlaqueAgent.close(slot);
                break;
            case 3:
                ksPlaqueVideoAgent.close(slot);
                break;
            case 4:
                ksVideoAgent.close(slot);
                break;
        }
    }

    /**
     * Shows the splash through ConfigCallback.getInstance() rather than the ksSpalshAgent field
     * built in init, passing the source ID, place ID and logo address in that order.
     */
    @Override
    public void openSplash(String adSourceID, String adPlaceID, String LogoAddress, String slogan) {
        ConfigCallback.getInstance().show(adSourceID, adPlaceID, LogoAddress);

    }
}
