/*
 * Keeps track of loaded ad data and of ad views currently on screen, both keyed by slot id, and
 * turns a slot plus its native data into a view to show. requestAd fetches the native data from
 * the shared ad.base.AdManager and picks a view by the slot's type. For some types, createAd then
 * chooses by format and style. bindAndShow registers the view in activeAds and shows it through
 * the given ActivityBridge or through a callback from the shared manager. The close listener it
 * installs removes the slot from both maps, so an id stays in activeAds only while its view is
 * open. Negative ids are never stored; showBanner keeps its own single view in currentAd.
 */
package com.talralin.launcher;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.baidu.adapter.SplashAdActivity;
import com.strings.codec.StringDecoder;

import java.util.List;

import ad.base.ActivityBridge;
import ad.base.AdSlot2;
import app.ad.nativead.view.AdInfo3;
import app.ad.nativead.view.NativeAdData;
import app.ad.nativead.view.dialog.AdReporter;
import app.ads.core.nativead.dialog.BaseDialogFragment;
import app.ads.nativead.view.dialog.Analytics;
import app.ads.manager.AdSdkManager;
import app.ads.view2.AdInteraction;
import app.ads.view2.CloseListener;
import app.crypto2.Decryptor;
import app.util2.LogUtils;
import app.util2.MainHandler;
import ad.dialog.view.AdCardLayout;
import ad.dialog.view.BannerAdView;
import ad.dialog.view.BannerAdView3;
import ad.dialog.view.FullScreenAdView;
import ad.dialog.view.InterstitialAdView;
import ad.dialog.view.LogoAdView;
import ad.dialog.view.NativeBannerAdView;
import ad.dialog.view.PopupAdView;

public class AdManager {

    /**
     * Log tag for most debug output here; onClickByName and its catch block log under other tags.
     */
    public String tag = StringDecoder.decode(new byte[]{}, 218);
    /**
     * The one full-screen view opened by showBanner; it is closed when the next showBanner call
     * replaces it, and cleared by the close listener when its slot id is -1.
     */
    private FullScreenAdView currentAd;
    /**
     * Loaded ad data by slot id; putLoadedAd keeps the first entry per id, and entries leave on
     * close or when requestAd fails.
     */
    private SparseArray<AdInfo3> loadedAds = new SparseArray<>();
    /**
     * Views currently shown, by slot id; filled in bindAndShow and emptied by the close listener
     * or removeActiveAd.
     */
    private SparseArray<AdInteraction> activeAds = new SparseArray<>();

    /**
     * Returns null as soon as a slot's format differs from a fixed string, and null again if the
     * loop finishes, so every path yields null and neither context nor ads is read.
     */
    private AdInteraction pickAd(Context context, List<AdSlot2> slots, List<NativeAdData> ads) {
        for (int index = 0; index < slots.size(); index++) {
            if (!slots.get(index).getFormat().equals(StringDecoder.decode(new byte[]{}, 166))) {
                return null;
            }
        }
        return null;
    }

    /**
     * The result starts as whether the lowercased package name differs from a fixed string; a
     * matching value in the slot's extras returns true instead. Any throwable, such as a null
     * package name, is logged and the value reached so far is returned, which is false if the
     * failure came before the comparison.
     */
    private boolean isAdAllowed(AdSlot2 slot) {
        boolean allowed = false;
        try {
            String packageName = slot.getPackageName().toLowerCase();
            LogUtils.debug(tag, Decryptor.decrypt2(new byte[]{98, 103, 100, 50, 77, 48, 119, 109, 85, 90, 102, 72, 120, 53, 82, 53, 86, 69, 112, 82, 116, 108, 80, 114, 75, 67, 113, 72, 47, 51, 109, 65, 103, 65, 61, 61, 10}, 119) + packageName);
            allowed = !TextUtils.equals(packageName, StringDecoder.decode(new byte[]{}, 39));
            java.util.Map<String, String> arrayMap = slot.getExtras();
            // Null or empty extras skip the override and keep the package-name result.
            if (arrayMap != null && arrayMap.size() > 0 && arrayMap.containsKey(Decryptor.decrypt2(new byte[]{}, 32))) {
                String value = arrayMap.get(Decryptor.decrypt2(new byte[]{}, 142));
                LogUtils.debug(tag, Decryptor.decrypt2(new byte[]{}, 119) + value);
                if (TextUtils.equals(value, StringDecoder.decode(new byte[]{}, 196))) {
                    return true;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
            LogUtils.debug(tag, Decryptor.decrypt2(new byte[]{}, 103) + th);
        }
        return allowed;
    }

    /**
     * Registers the view under the slot id and shows it; the close listener installed first undoes
     * that registration.
     */
    private void bindAndShow(final AdSlot2 slot, ActivityBridge proxyActivity, AdInteraction baseAd) {
        baseAd.setOnCloseListener(new CloseListener() {
            @Override
            public void onClose() {
                // A real id clears the view from both maps. An id of -1 is never in them because
                // putActiveAd skips negatives, so only currentAd is reset.
                if (slot.getId() != -1) {
                    removeActiveAd(slot.getId());
                    removeLoadedAd(slot.getId());
                    return;
                }
                currentAd = null;
            }
        });
        putActiveAd(slot.getId(), baseAd);
        // Without a bridge, a callback built by the shared manager for this slot is the display
        // target.
        if (proxyActivity != null) {
            baseAd.showAd(proxyActivity);
        } else {
            baseAd.showAd(ad.base.AdManager.getSharedInstance().createAdCallback(slot));
        }
    }

    private AdInteraction createAd(Context context, AdSlot2 slot, NativeAdData nativeAd) {
        AdInteraction view = null;
        String format = slot.getFormat();
        int adPosType = slot.getStyle();
        int c = -1;
        // The hash only narrows the candidates and equals confirms the match, so a different
        // string with the same hash leaves c at -1 and the method returns null.
        switch (format.hashCode()) {
            case -1396342996:
                if (format.equals(Decryptor.decrypt2(new byte[]{}, 194))) {
                    c = 2;
                    break;
                }
                break;
            case -985760068:
                if (format.equals(Decryptor.decrypt2(new byte[]{}, 81))) {
                    c = 3;
                    break;
                }
                break;
            case -895866265:
                if (format.equals(StringDecoder.decode(new byte[]{}, 113))) {
                    c = 4;
                    break;
                }
                break;
            case 108417:
                if (format.equals(StringDecoder.decode(new byte[]{}, 115))) {
                    c = 1;
                    break;
                }
                break;
            case 3226745:
                if (format.equals(Decryptor.decrypt2(new byte[]{}, 161))) {
                    c = 0;
                    break;
                }
                break;
            case 112202875:
                if (format.equals(StringDecoder.decode(new byte[]{}, 13))) {
                    c = 5;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                view = new LogoAdView(context, nativeAd);
                break;
            case 1:
                view = new InterstitialAdView(context, nativeAd);
                break;
            case 2:
                // Style 5 gives BaseDialogFragment, and styles 6 to 8 give BannerAdView3; for
                // style 7, the check 7 > 5 && 7 < 9 holds. Any other style, negatives included,
                // gives AdReporter.
                switch (adPosType) {
                    case 5:
                        view = new BaseDialogFragment(context, nativeAd);
                        break;
                    default:
                        if (adPosType > 5 && adPosType < 9) {
                            view = new BannerAdView3(context, nativeAd);
                            break;
                        } else {
                            view = new AdReporter(context, nativeAd);
                            break;
                        }
                }
                break;
            case 3:
                switch (adPosType) {
                    case 16:
                    case 17:
                    case 18:
                        view = new NativeBannerAdView(context, nativeAd);
                        break;
                    case 27:
                        // For style 27, the card layout is chosen by how many child slots the
                        // shared manager parses from a JSON extra.
                        String json = slot.getExtra(StringDecoder.decode(new byte[]{}, 27));
                        List<AdSlot2> children = ad.base.AdManager.getSharedInstance().parseAdItems(json);
                        // Exactly two children with non-empty JSON build the card from the JSON
                        // itself. Fewer than two fall back to Analytics. More than two leave view
                        // null, which requestAd reports as a failure.
                        if (!TextUtils.isEmpty(json) && children.size() == 2) {
                            view = new AdCardLayout(context, json);
                            break;
                        } else if (children != null && children.size() < 2) {
                            view = new Analytics(context, nativeAd);
                            break;
                        }
                        break;
                    default:
                        view = new Analytics(context, nativeAd);
                        break;
                }
                break;
            case 4:
                view = new FullScreenAdView(context, nativeAd);
                break;
            case 5:
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context such
                // as the Application that requestAd passes; view stays null on this path.
                Intent intent = new Intent(context, SplashAdActivity.class);
                intent.putExtra(Decryptor.decrypt2(new byte[]{}, 56), slot.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
        return view;
    }

    /**
     * Negative ids are ignored; a repeated id replaces the stored view.
     */
    public void putActiveAd(int adId, AdInteraction adImpl) {
        if (adId >= 0) {
            activeAds.put(adId, adImpl);
        }
    }

    /**
     * Logs the map size before and after removal; an absent id is only logged.
     */
    public void removeLoadedAd(int adId) {
        LogUtils.debugTagged(tag, Decryptor.decrypt2(new byte[]{}, 239));
        if (loadedAds.get(adId) != null) {
            LogUtils.debugTagged(tag, StringDecoder.decode(new byte[]{}, 68) + adId + Decryptor.decrypt2(new byte[]{}, 147) + loadedAds.size());
            loadedAds.remove(adId);
            LogUtils.debugTagged(tag, Decryptor.decrypt2(new byte[]{}, 33) + loadedAds.size());
            return;
        }
        LogUtils.debugTagged(tag, StringDecoder.decode(new byte[]{}, 13) + adId);
    }

    public void onClickByName(String name) {
        try {
            // SparseArray iterates in ascending key order, so the lowest matching id is the one
            // closed. An exception from any entry, such as a null getResults, is logged and ends
            // the walk.
            for (int index = 0; index < loadedAds.size(); index++) {
                AdSlot2 slot = loadedAds.valueAt(index).getResults();
                LogUtils.debugTagged(Decryptor.decrypt2(new byte[]{}, 8), Decryptor.decrypt2(new byte[]{}, 246) + slot.getName());
                // Close the first shown ad whose slot carries the given name
                if (TextUtils.equals(slot.getName(), name) && activeAds.get(slot.getId()) != null) {
                    LogUtils.debugMessage(Decryptor.decrypt2(new byte[]{77, 86, 86, 54, 71, 110, 77, 106, 85, 74, 122, 90, 120, 119, 61, 61, 10}, 90),
                            Decryptor.decrypt2(new byte[]{89, 121, 100, 117, 76, 107, 99, 88, 90, 75, 106, 116, 56, 43, 69, 98, 80, 120, 111, 76, 43, 84, 102, 79, 71, 66, 83, 113, 50, 87, 114, 116, 55, 81, 103, 43, 72, 47, 89, 109, 104, 99, 102, 112, 115, 74, 89, 87, 10}, 214) + slot.getId());
                    closeActiveAd(slot.getId());
                    // Returning stops after the first match, so other slots with the same name
                    // stay open.
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils.debugWithCause(Decryptor.decrypt2(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 34), e);
        }
    }

    public void removeActiveAd(int adId) {
        if (adId >= 0) {
            activeAds.remove(adId);
        }
    }

    public AdInteraction getActiveAd(int adId) {
        // Negative ids return null without a lookup.
        if (adId >= 0) {
            return activeAds.get(adId);
        }
        return null;
    }

    public void closeActiveAd(int adId) {
        // Unknown ids are a no-op.
        AdInteraction adImpl = getActiveAd(adId);
        if (adImpl != null) {
            adImpl.closeAd();
        }
    }

    public void putLoadedAd(int adId, Object wrapper) {
        // The first write for an id wins, and later puts are dropped until removeLoadedAd runs. A
        // non-null wrapper that is not an AdInfo3 throws ClassCastException.
        if (adId >= 0 && loadedAds.get(adId) == null) {
            loadedAds.put(adId, (AdInfo3) wrapper);
        }
    }

    public Object getLoadedAd(int adId) {
        if (adId >= 0) {
            return loadedAds.get(adId);
        }
        return null;
    }

    public boolean loadAd(AdInfo3 adInfo, ActivityBridge callback) {
        try {
            // Always shows a BannerAdView; any throwable, including the cast of adInfo to
            // NativeAdData, yields false.
            bindAndShow(adInfo.getResults(), callback, new BannerAdView(AdSdkManager.getInstance().getApplication(), (NativeAdData) adInfo));
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
            return false;
        }
    }

    public boolean updateAd(AdSlot2 slot) {
        // Merges the new values into the slot cached by the shared manager and closes that slot's
        // open view; it returns false whether or not a cached slot exists.
        AdSlot2 cached = ad.base.AdManager.getSharedInstance().getAdItemById(slot.getId());
        if (cached != null) {
            cached.update(slot);
            AdInteraction adImpl = activeAds.get(slot.getId());
            if (adImpl != null) {
                adImpl.closeAd();
            }
        }
        return false;
    }

    public void handleClickEvent(int adId, int posId, Object param) {
        // Only posId 1 forwards the click, and then adId must have an entry in activeAds; param is
        // not read.
        AdInteraction fs = activeAds.get(adId);
        switch (posId) {
            case 1:
                fs.onClick();
                return;
            default:
                return;
        }
    }

    public void showBanner(AdInfo3 adInfo) {
        // At most one view is kept in currentAd, so the previous one is closed before it is
        // replaced.
        if (currentAd != null) {
            currentAd.closeAd();
        }
        final AdSlot2 adItem = adInfo.getResults();
        currentAd = new FullScreenAdView(AdSdkManager.getInstance().getApplication(), (NativeAdData) adInfo);
        // The callback is passed as the bridge, so bindAndShow uses it directly whenever it is
        // non-null.
        bindAndShow(adItem, ad.base.AdManager.getSharedInstance().createAdCallback(adItem), currentAd);
    }

    public boolean requestAd(final AdSlot2 adItem, ActivityBridge proxyActivity) {
        boolean result = false;
        LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, 149) + adItem.getId());
        String type = adItem.getType();
        AdInfo3 data = ad.base.AdManager.getSharedInstance().getAdWrapper(adItem);
        NativeAdData nativeAdData = (NativeAdData) data;
        Application application = AdSdkManager.getInstance().getApplication();
        String placementName = adItem.getPackageName();
        // Missing native data fails before any map is touched.
        if (nativeAdData == null) {
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, 36));
            return false;
        }
        final AdInteraction adImpl;
        int c = -1;
        switch (type.hashCode()) {
            case -1643404568:
                if (type.equals(Decryptor.decrypt2(new byte[]{}, 134))) {
                    c = 1;
                    break;
                }
                break;
            case 108417:
                if (type.equals(StringDecoder.decode(new byte[]{}, 131))) {
                    c = 2;
                    break;
                }
                break;
            case 115328330:
                if (type.equals(StringDecoder.decode(new byte[]{}, 232))) {
                    c = 0;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // A matching format or a disallowed slot goes through createAd. Otherwise one
                // extra is copied to another key, a PopupAdView is built, and a further extra is
                // set afterwards.
                if (adItem.getFormat().equals(StringDecoder.decode(new byte[]{}, 215)) || !isAdAllowed(adItem)) {
                    adImpl = createAd(application, adItem, nativeAdData);
                    break;
                } else {
                    adItem.setExtra(Decryptor.decrypt2(new byte[]{}, 91), adItem.getExtra(Decryptor.decrypt2(new byte[]{}, 76)));
                    adImpl = new PopupAdView(application, nativeAdData);
                    adItem.setExtra(Decryptor.decrypt2(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 37));
                    break;
                }
            case 1:
                adImpl = new FullScreenAdView(application, nativeAdData);
                break;
            case 2:
                adImpl = createAd(application, adItem, nativeAdData);
                // A null view counts as success only when the format equals one fixed string; any
                // other null reaches the failure report below.
                if (adImpl == null && StringDecoder.decode(new byte[]{}, 135).equals(adItem.getFormat())) {
                    return true;
                }
                break;
            default:
                // An unrecognised type reports an error and drops the slot's loaded entry, so a
                // later putLoadedAd for this id is accepted again.
                adItem.reportError(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 237) + placementName);
                LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, 140) + placementName);
                removeLoadedAd(adItem.getId());
                return false;
        }
        if (adImpl == null) {
            // No view could be built, so the same cleanup as for an unknown type applies.
            adItem.reportError(Decryptor.decrypt2(new byte[]{}, 9), Decryptor.decrypt2(new byte[]{}, 14));
            LogUtils.debug(tag, StringDecoder.decode(new byte[]{}, 198));
            removeLoadedAd(adItem.getId());
            return false;
        }
        // One package name is shown at once; all others are posted through MainHandler with a 200
        // ms delay. On that delayed path, true means the show was scheduled, not that it has
        // happened.
        if (TextUtils.equals(adItem.getPackageName(), StringDecoder.decode(new byte[]{}, 177))) {
            bindAndShow(adItem, proxyActivity, adImpl);
        } else {
            MainHandler.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    bindAndShow(adItem, proxyActivity, adImpl);
                }
            }, 200L);
        }
        result = true;
        return result;
    }
}
