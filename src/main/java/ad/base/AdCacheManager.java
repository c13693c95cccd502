/*
 * Keeps listeners for ad loading and display, keyed either by a normalized ad key or by a slot id,
 * and routes events from AdManager back to them. The load methods normalize the key through
 * NativeBridge and ask AdManager2 to load. On success they store the AdLoadCallback under the
 * normalized key, where onAdShow and onAdFailed find it later. showAd binds an AdStateListener to
 * the slot id, fills in the slot's unit name and hands the slot to AdManager. The onAd* methods
 * then reach that listener, and release calls onPlay and drops the id binding. All three maps are
 * plain HashMaps with no synchronization.
 */
package ad.base;

import android.text.TextUtils;

import app.ad.nativead.view.AdInfo3;
import app.ads.manager.AdSdkManager;
import app.crypto2.Decryptor;
import app.log.base.SingletonBase;
import app.util2.LogUtils;

import com.wellevio.NativeBridge;
import com.s.j.StringDecoder;

import java.util.HashMap;

/**
 * @description: 广告缓存管理器
 */
public class AdCacheManager extends SingletonBase {

    /**
     * 当前广告的回调
     */
    private final HashMap<String, AdLoadCallback> mCallbacks = new HashMap<>();

    /**
     * Returns null for a null slot, for an empty normal key, or when nothing is stored under that
     * key, so every caller null-checks. The key must match one stored by registerLoadCallback or
     * by a successful load.
     */
    private AdLoadCallback getCurrentCallback(AdSlot2 param) {
        AdLoadCallback callback = null;
        if (param != null && !TextUtils.isEmpty(param.getNormalKey())) {
            callback = mCallbacks.get(param.getNormalKey());
        }
        return callback;
    }

    /**
     * 广告播放回调
     */
    private final HashMap<String, AdStateListener> mStateListeners = new HashMap<>();
    /**
     * Holds listeners bound to one slot id by showAd or bindListenerById. getCurrentListener
     * checks these before the key-based mStateListeners, and removeListener clears them.
     */
    private final HashMap<Integer, AdStateListener> mCallbackMap = new HashMap<>();

    /**
     * The id binding wins. If slot 7 has an id entry and its normal key also has a registered
     * listener, the id entry is returned. The key-based listener is used only when no id entry
     * exists at all.
     */
    private AdStateListener getCurrentListener(AdSlot2 param) {
        AdStateListener listener = null;
        if (param != null) {
            if (mCallbackMap.size() > 0 && mCallbackMap.containsKey(param.getId())) {
                listener = mCallbackMap.get(param.getId());
            } else if (mStateListeners.size() > 0 && !TextUtils.isEmpty(param.getNormalKey())) {
                listener = mStateListeners.get(param.getNormalKey());
            }
        }
        return listener;
    }

    /**
     * Only delegates to AdManager, and does not touch any listener map here.
     */
    public void destroyAd(AdSlot2 param) {
        if (param != null) {
            AdManager.getSharedInstance().closeAdItem(param);
        }
    }

    /**
     * Removes only the id binding. Key-based listeners from registerStateListener stay until they
     * are overwritten.
     */
    private void removeListener(AdSlot2 param) {
        if (param != null && mCallbackMap.size() > 0) {
            mCallbackMap.remove(param.getId());
        }
    }

    public static AdCacheManager getDefault() {
        return (AdCacheManager) SingletonBase.getInstance(AdCacheManager.class);
    }

    /**
     * 加载广告的回调
     */
    public interface AdLoadCallback {
        void onReady();

        void onFail(ReportData resultData);

        /**
         * 广告加载结束（成功以外的情况也会回调）
         */
        void onLoaded();

        void onShow(AdSlot2 param);

        void onError(AdSlot2 param, ReportData resultData);
    }

    /**
     * 广告播放状态回调
     */
    public interface AdStateListener {
        void onFinish(AdSlot2 param);

        void onError(AdSlot2 param, ReportData resultData);

        void onShow(AdSlot2 param);

        /**
         * 加载广告失败
         */
        void onLoadFail(ReportData resultData);

        void onPlay(AdSlot2 param);

        void onDismiss(AdSlot2 param);
    }

    /**
     * 注册加载回调
     */
    public void registerLoadCallback(String key, AdLoadCallback l) {
        // The entry is stored under the normalized form, not the raw key. An empty result drops
        // the registration silently, and a later registration for the same normalized key replaces
        // the earlier one.
        String normalKey = NativeBridge.QJCYEYgENhhwbkD(key);
        if (!TextUtils.isEmpty(normalKey)) {
            mCallbacks.put(normalKey, l);
        }
    }

    /**
     * 通知播放监听器，并移除按 id 绑定的监听
     */
    public void release(AdSlot2 param) {
        String logMessage = StringDecoder.decode(new byte[]{}, 99) + mStateListeners.size();
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 135), logMessage);
        // Calls onPlay and then removes the id binding, so later events for this slot fall back to
        // any key-based listener.
        AdStateListener listener = getCurrentListener(param);
        if (listener != null) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 76), Decryptor.decrypt2(new byte[]{}, 29));
            listener.onPlay(param);
            removeListener(param);
        }
    }

    /**
     * 预加载
     */
    public void preload(String key) {
        // With a null callback the load still runs, but no callback is stored or notified.
        loadAdWithCallback(key, null);
    }

    /**
     * 展示广告
     */
    public void showAd(String key, AdSlot2 newParam, ActivityBridge l, AdStateListener stateListener) {
        String normalKey = NativeBridge.QJCYEYgENhhwbkD(key);
        String format2String = Decryptor.decrypt2(new byte[]{}, 45) + normalKey;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 222), format2String);
        format2String = Decryptor.decrypt2(new byte[]{}, 80) + stateListener;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 52), format2String);
        // An empty normalized key or a null slot reports onLoadFail to stateListener when there is
        // one. Both branches end the method either way.
        if (!TextUtils.isEmpty(normalKey)) {
            if (newParam != null) {
                if (stateListener != null) {
                    // The listener is bound before AdManager.showAd, so events raised during
                    // display can already find it by id.
                    mCallbackMap.put(newParam.getId(), stateListener);
                }
                // Takes the part of the normalized key before the first separator. If the
                // separator is missing, indexOf gives -1 and substring throws
                // StringIndexOutOfBoundsException.
                String adUnitName = normalKey.substring(0, normalKey.indexOf(StringDecoder.decode(new byte[]{}, 37)));
                format2String = Decryptor.decrypt2(new byte[]{}, 44) + adUnitName;
                LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 132), format2String);
                // A slot already known to AdManager under the same id supplies its unit name and
                // one extra, and these take precedence over the name derived from the key.
                AdSlot2 adItem = AdManager.getSharedInstance().getAdItemById(newParam.getId());
                if (adItem != null && !adItem.getUnitName().isEmpty()) {
                    newParam.setUnitName(adItem.getUnitName());
                    String sourceName = adItem.getExtra(StringDecoder.decode(new byte[]{}, 171));
                    newParam.putExtra(Decryptor.decrypt2(new byte[]{}, 11), sourceName);
                }
                // Falls back to the key-derived unit name only when neither the stored slot nor
                // newParam already supplied one.
                if (newParam.getUnitName().isEmpty()) {
                    newParam.setUnitName(adUnitName);
                    newParam.putExtra(Decryptor.decrypt2(new byte[]{}, 78), adUnitName);
                }
                // The raw key, not the normalized one, is stored on the slot.
                newParam.setAdKey(key);
                AdManager.getSharedInstance().showAd(newParam, l);
            } else {
                if (stateListener != null) {
                    stateListener.onLoadFail(new ReportData(StringDecoder.decode(new byte[]{}, 120), StringDecoder.decode(new byte[]{}, 25), "", ""));
                } else {
                    return;
                }
            }
        } else {
            if (stateListener != null) {
                stateListener.onLoadFail(new ReportData(StringDecoder.decode(new byte[]{}, 29), Decryptor.decrypt2(new byte[]{}, 36), "", ""));
            } else {
                return;
            }
        }
    }

    /**
     * 请求广告源信息
     */
    public AdInfo3 requestAdSourceInfo(String key) {
        return AdManager.getSharedInstance().requestAdSource(key);
    }

    public void dismissAd(String key) {
        // The lookup uses key unchanged, while entries are stored under the output of
        // NativeBridge.QJCYEYgENhhwbkD. Only a key already in that stored form finds a callback.
        AdLoadCallback l = mCallbacks.get(key);
        if (l != null) {
            // Only onLoaded is called here, not onFail or onShow.
            l.onLoaded();
        }
    }

    /**
     * 获取ad信息
     */
    public AdInfo3 getAdInfo(AdSlot2 param) {
        return AdManager.getSharedInstance().getAdWrapper(param);
    }

    public boolean canShowAd(String key) {
        boolean can = false;
        // Returns false without consulting NativeBridge while the SDK is not initialized.
        if (AdSdkManager.getInstance().isInitialized()) {
            can = NativeBridge.VAPV(key);
        }
        return can;
    }

    /**
     * 加载广告
     */
    public void loadAdWithCallback(String mKey, AdLoadCallback l) {
        String normalKey = NativeBridge.QJCYEYgENhhwbkD(mKey);
        String logMessage = Decryptor.decrypt2(new byte[]{}, 166) + normalKey;
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 208), logMessage);
        // An empty normalized key fails before AdManager2 is called.
        if (!TextUtils.isEmpty(normalKey)) {
            int code = AdManager2.getInstance().loadAD(mKey);
            logMessage = Decryptor.decrypt2(new byte[]{}, 96) + code;
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 219), logMessage);
            // Any non-negative code counts as success. The callback is stored before onReady, so
            // later onAdShow and onAdFailed can reach it.
            if (code >= 0) {
                if (l != null) {
                    mCallbacks.put(normalKey, l);
                    l.onReady();
                }
            } else {
                // Codes -1 to -5 map to fixed ReportData values. Any other negative code becomes
                // its decimal text, so -7 gives ReportData("-7", "", "", "").
                ReportData data;
                if (code == -1) {
                    data = new ReportData(Decryptor.decrypt2(new byte[]{}, 140), Decryptor.decrypt2(new byte[]{}, 211), "", "");
                } else if (code == -2) {
                    data = new ReportData(Decryptor.decrypt2(new byte[]{}, 16), Decryptor.decrypt2(new byte[]{}, 76), "", "");
                } else if (code == -3) {
                    data = new ReportData(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 203), "", "");
                } else if (code == -4) {
                    data = new ReportData(StringDecoder.decode(new byte[]{}, 254), Decryptor.decrypt2(new byte[]{}, 242), "", "");
                } else if (code == -5) {
                    data = new ReportData(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 172), "", "");
                } else {
                    data = new ReportData(code + "", "", "", "");
                }
                logMessage = StringDecoder.decode(new byte[]{}, 212) + data.toJson();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 78), logMessage);
                // onFail is always followed by onLoaded. The callback is not stored, so no later
                // show or error event reaches it.
                if (l != null) {
                    l.onFail(data);
                    l.onLoaded();
                }
            }
        } else {
            if (l != null) {
                l.onFail(new ReportData(StringDecoder.decode(new byte[]{}, 87), StringDecoder.decode(new byte[]{}, 193), "", ""));
                l.onLoaded();
            }
        }
    }

    public void clearAdCache(String mKey) {
        // Does nothing while the SDK is not initialized.
        if (AdSdkManager.getInstance().isInitialized()) {
            NativeBridge.jNQJVsgZtzBxXWtiCnRz(mKey);
        }
    }

    /**
     * 加载广告
     */
    public void loadAd(String mKey, AdLoadCallback l, int order, int classType) {
        // Same flow and result handling as loadAdWithCallback, except that order and classType are
        // passed on to AdManager2.loadAD.
        String normalKey = NativeBridge.QJCYEYgENhhwbkD(mKey);
        String logMessage = StringDecoder.decode(new byte[]{}, 145) + normalKey;
        LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 110), logMessage);
        if (!TextUtils.isEmpty(normalKey)) {
            int code = AdManager2.getInstance().loadAD(mKey, order, classType);
            logMessage = StringDecoder.decode(new byte[]{}, 79) + code;
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 118), logMessage);
            if (code >= 0) {
                if (l != null) {
                    mCallbacks.put(normalKey, l);
                    l.onReady();
                }
            } else {
                ReportData data;
                if (code == -1) {
                    data = new ReportData(StringDecoder.decode(new byte[]{}, 60), Decryptor.decrypt2(new byte[]{}, 123), "", "");
                } else if (code == -2) {
                    data = new ReportData(Decryptor.decrypt2(new byte[]{}, 154), Decryptor.decrypt2(new byte[]{}, 251), "", "");
                } else if (code == -3) {
                    data = new ReportData(Decryptor.decrypt2(new byte[]{}, 161), StringDecoder.decode(new byte[]{}, 64), "", "");
                } else if (code == -4) {
                    data = new ReportData(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 147), "", "");
                } else if (code == -5) {
                    data = new ReportData(StringDecoder.decode(new byte[]{}, 124), Decryptor.decrypt2(new byte[]{}, 46), "", "");
                } else {
                    data = new ReportData(code + "", "", "", "");
                }
                logMessage = Decryptor.decrypt2(new byte[]{}, 208) + data.toJson();
                LogUtils.debug(StringDecoder.decode(new byte[]{}, 154), logMessage);
                if (l != null) {
                    l.onFail(data);
                    l.onLoaded();
                }
            }
        } else {
            if (l != null) {
                l.onFail(new ReportData(StringDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 121), "", ""));
                l.onLoaded();
            }
        }
    }

    public String normalizeKey(String key) {
        // Uses a different NativeBridge method from the one that derives the map keys in this
        // class.
        return NativeBridge.fqLDMm(key);
    }

    public boolean isADReady(String normalKey) {
        return AdManager2.getInstance().isADReady(normalKey);
    }

    public AdSlot2 getReadyParam(String normalKey) {
        return AdManager2.getInstance().getReadyParam(normalKey);
    }

    /**
     * 注册播放状态回调
     */
    public void registerStateListener(String key, AdStateListener listener) {
        // The listener is stored by normalized key, and getCurrentListener uses it only for slots
        // that have no id binding.
        String normalKey = NativeBridge.QJCYEYgENhhwbkD(key);
        if (!TextUtils.isEmpty(normalKey)) {
            mStateListeners.put(normalKey, listener);
        }
    }

    /**
     * Replaces any earlier listener for the same id. A null listener is stored as is, and then
     * getCurrentListener returns null for that id instead of falling back to the key.
     */
    public void bindListenerById(AdSlot2 newParam, AdStateListener listener) {
        if (newParam != null) {
            mCallbackMap.put(newParam.getId(), listener);
        }
    }

    /**
     * Routes to the load callback found by normal key, not to a state listener.
     */
    public void onAdShow(AdSlot2 param) {
        AdLoadCallback adLoadCallback = getCurrentCallback(param);
        if (adLoadCallback != null) {
            adLoadCallback.onShow(param);
        }
    }

    public void onAdPlay(AdSlot2 param) {
        // The start of playback is reported through onShow, while release is the method that calls
        // onPlay.
        AdStateListener listener = getCurrentListener(param);
        if (listener != null) {
            listener.onShow(param);
        }
    }

    public void onAdDismissed(AdSlot2 param) {
        // Dismissal keeps the id binding in place; only release removes it.
        AdStateListener listener = getCurrentListener(param);
        LogUtils.debug(StringDecoder.decode(new byte[]{}, 239), StringDecoder.decode(new byte[]{}, 128));
        if (listener != null) {
            LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 52));
            listener.onDismiss(param);
        }
    }

    public void onAdError(AdSlot2 param, ReportData resultData) {
        AdStateListener listener = getCurrentListener(param);
        if (listener != null) {
            listener.onError(param, resultData);
        }
    }

    public void onAdFinish(AdSlot2 param) {
        AdStateListener listener = getCurrentListener(param);
        if (listener != null) {
            listener.onFinish(param);
        }
    }

    /**
     * Routes to the load callback's onError, not to any state listener.
     */
    public void onAdFailed(AdSlot2 param, ReportData resultData) {
        AdLoadCallback adLoadCallback = getCurrentCallback(param);
        if (adLoadCallback != null) {
            adLoadCallback.onError(param, resultData);
        }
    }
}
