/*
 * Forwards ad-page lifecycle steps (pause, resume, restore, open, finish, destroy, result, event)
 * to an AdSlot2, logging each with the subclass's simple name. Each instance also keeps its own
 * SparseArray cache of objects keyed by the slot's cache key: saveResult fills it, while closePage
 * and destroyPage empty it. A resumed flag links the calls: restorePage sets it, getObject may
 * clear it depending on the type recorded by resumePage, and destroyPage reads it. Every method
 * that takes an AdSlot2 does nothing when that slot is null.
 */
package app.lifecycle.page;

import android.util.SparseArray;

import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import ad.base.AdSlot2;
import app.ad.nativead.view.NativeAdData;
import app.util2.LogUtils;
import ad.base.ReportData;

/**
 * 基础状态管理器类
 * 管理广告页面的基本生命周期，包括暂停、恢复和销毁
 * 提供对象缓存机制以管理广告数据
 */
public class BaseStateManager {
    /**
     * The tag always holds BaseStateManager's own name, even in subclasses; log messages add
     * getClass().getSimpleName() so the concrete subclass still shows up.
     */
    private String logTag = BaseStateManager.class.getSimpleName();
    /**
     * Only restorePage sets this to true. getObject clears it when the last resumed type matches,
     * and destroyPage reads it for one slot type.
     */
    private boolean resumed = false;
    /**
     * Holds the type of the most recently resumed slot and starts empty until resumePage runs.
     */
    private String currentType = "";
    /**
     * Keys are the int values returned by AdSlot2.getCacheKey, so at most one object is kept per
     * slot key.
     */
    private SparseArray<Object> objectCache = new SparseArray<>();

    /**
     * 暂停广告页面
     *
     * @param adSlot 广告槽参数对象
     */
    public void pausePage(AdSlot2 adSlot) {
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 245));
        adSlot.notifyPause();

    }

    /**
     * 恢复广告页面，并记录当前广告类型
     *
     * @param adSlot 广告槽参数对象
     */
    public void resumePage(AdSlot2 adSlot) {
        if (adSlot == null) return;
        // The type is recorded before notifying, so a later getObject compares against the slot
        // resumed last.
        currentType = adSlot.getType();
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 176));
        adSlot.notifyResume();
    }


    /**
     * 从缓存中获取对象
     *
     * @param key 缓存键
     * @return 缓存的对象
     */
    public Object getObject(int key) {
        // Reading the cache has a side effect: after a matching type has been resumed, every
        // lookup resets the resumed flag.
        if (currentType.equals(StringDecoder.decode(new byte[] {}, 34))) {
            resumed = false;
        }
        if (this.objectCache != null) {
            return this.objectCache.get(key);
        } else {
            return null;
        }
    }

    /**
     * 恢复广告页面，并标记为已恢复
     *
     * @param adSlot 广告槽参数对象
     */
    public void restorePage(AdSlot2 adSlot) {
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 133));
        adSlot.notifyRestore();
        // The flag is set after the slot has been notified, so destroyPage will skip notifyError
        // for this instance until getObject clears it again.
        resumed = true;
    }

    /**
     * 打开广告页面
     * 记录打开事件和相关信息
     *
     * @param adSlot 广告槽参数对象
     * @param data   事件数据对象
     */
    public void openPage(AdSlot2 adSlot, ReportData data) {
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag,
                getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 254) + data.getAppId() + Decryptor.decrypt2(new byte[] {}, 185) + data.getEventType());
        // The report data is attached before notifyOpen, so the slot already holds it when it
        // handles the open.
        adSlot.setReportData(data);
        adSlot.notifyOpen(data.getUserId(), data.payload);
    }


    /**
     * 从缓存中移除对象
     *
     * @param key 缓存键
     */

    public void removeObject(int key) {
        // SparseArray.get returns null both for an absent key and for a key mapped to null, so
        // either case only logs and removes nothing.
        if (this.objectCache != null && this.objectCache.get(key) != null) {
            this.objectCache.remove(key);
            LogUtils.debugTagged(logTag,
                    getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 167) + key + Decryptor.decrypt2(new byte[] {}, 226) + this.objectCache.size());
        } else {
            LogUtils.debugTagged(logTag,
                    getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 121) + key);
        }
    }

    /**
     * 将对象存入缓存
     *
     * @param key    缓存键
     * @param object 要缓存的对象
     */
    public void putObject(int key, Object object) {
        // Putting under an existing key replaces the earlier object, so the cache size stays the
        // same.
        this.objectCache.put(key, object);
        LogUtils.debugTagged(logTag,
                getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 162) + key + StringDecoder.decode(new byte[] {}, 104) + this.objectCache.size());
    }

    /**
     * 结束广告页面
     *
     * @param adSlot 广告槽参数对象
     */
    public void finishPage(AdSlot2 adSlot) {
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 189));
        adSlot.notifyFinish();
    }

    /**
     * 销毁广告页面
     * 清理相关资源并从缓存中移除对象
     *
     * @param adSlot 广告槽参数对象
     */
    public void destroyPage(AdSlot2 adSlot) {
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + Decryptor.decrypt2(new byte[] {}, 101));

        String type = adSlot.getType();
        // For any other slot type, destroy is preceded by a restore notification.
        if (!Decryptor.decrypt2(new byte[] {}, 118).equals(type)) {
            adSlot.notifyRestore();
        } else {
            // For the matching type, an error is reported only when no restorePage has set the
            // flag since it was last cleared.
            if (!resumed) {
                adSlot.notifyError(StringDecoder.decode(new byte[] {}, 115), Decryptor.decrypt2(new byte[] {}, 250));
            }
        }
        // Destroy and cache removal happen for every slot type, after the type-specific
        // notification.
        adSlot.notifyDestroy();
        removeObject(adSlot.getCacheKey());
    }

    /**
     * 分发事件
     * 将事件数据传递给广告页面
     *
     * @param nativeAdData 原生广告数据对象
     */
    public void dispatchEvent(NativeAdData nativeAdData) {
        AdSlot2 adSlot = nativeAdData.getAdParams();
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + Decryptor.decrypt2(new byte[] {}, 189));
        adSlot.handleEvent(nativeAdData);
    }

    /**
     * 关闭广告页面
     * 移除缓存对象并设置事件数据
     *
     * @param adSlot 广告槽参数对象
     * @param data   事件数据对象
     */
    public void closePage(AdSlot2 adSlot, ReportData data) {
        if (adSlot == null) return;
        // Closing only drops the cached object and attaches the report data; no notify method is
        // called on the slot.
        removeObject(adSlot.getCacheKey());
        adSlot.setReportData(data);
    }

    /**
     * 保存结果
     * 缓存传递的对象并通知广告槽
     *
     * @param adSlot 广告槽参数对象
     * @param obj    要保存的对象
     */
    public void saveResult(AdSlot2 adSlot, Object obj) {
        if (adSlot == null) return;
        LogUtils.debugTagged(logTag, getClass().getSimpleName() + StringDecoder.decode(new byte[] {}, 117));
        // A null result is not cached, but notifyResult is still sent.
        if (obj != null) {
            putObject(adSlot.getCacheKey(), obj);
        }
        adSlot.notifyResult();
    }
}
