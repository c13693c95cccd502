/*
 * Chooses a loading strategy for each ad request and runs it off the caller's thread.
 * submitRequest loads the placement's cache config on the request executor, posts a debug log to
 * the UI thread, and picks a strategy from the numbered table built in the constructor. It then
 * tags the request from the strategy's name, reports the scene, and hands the request to the
 * strategy. The singleton is created lazily with double-checked locking, and the availability
 * check keeps a static flag shared by all callers.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.kwad.components.core.request.RequestInterceptor;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.sdk.commercial.detailevent.SceneReporter;
import com.kwad.sdk.components.ComponentFlags;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.utils.BackgroundTask;
import com.kwad.sdk.utils.ThreadUtils;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public class CacheStrategyManager {
	// 按策略编号索引的缓存策略
    @NonNull
    private final SparseArray<CacheStrategy> strategies;
    private static volatile CacheStrategyManager instance;
    
    /**
     * Starts true and becomes false once the class lookup fails; after that isClassAvailable
     * returns false without looking again.
     */
    private static boolean classAvailable = true;

    private CacheStrategyManager() {
    	this.strategies = new SparseArray<>();
        this.strategies.append(0, new NetworkLoader());
        this.strategies.append(1, new TemplateDeduper());
        this.strategies.append(2, new CacheLoader());
    }

    public static void dispatchRequest(CacheStrategyManager manager, AdRequest request, CacheStrategy strategy) {
        // Sets the request's strategy tag from the chosen strategy's name.
        applyStrategyScene(request, strategy);
    }

    public static SparseArray getStrategies(CacheStrategyManager manager) {
        return manager.strategies;
    }

    /**
     * volatile on instance makes the constructed object visible to threads that skip the lock.
     */
    public static CacheStrategyManager getInstance() {
        if (instance == null) {
            synchronized (CacheStrategyManager.class) {
                if (instance == null) {
                    instance = new CacheStrategyManager();
                }
            }
        }
        return instance;
    }

    /**
     * A set component flag returns false without changing classAvailable, so a later call with the
     * flag cleared checks the class again; only a missing class makes the false answer stick.
     */
    private static boolean isClassAvailable() {
        if (!classAvailable) {
            return false;
        }
        try {
            // 开关命中时直接视为不可用，否则检查类是否存在
            if (ComponentFlags.isEnabled(StringDecoder.decode(new byte[]{}, 19))) {
                return false;
            }
            Class.forName(Decryptor.decrypt(new byte[]{}, 241));
            classAvailable = true;
        } catch (ClassNotFoundException e2) {
            classAvailable = false;
        }
        return classAvailable;
    }

    public final void submitRequest(AdRequest adRequest) {
        GlobalThreadPools.getRequestExecutor().submit(new BackgroundTask() {
            @Override
            public final void doTask() {
                final CacheConfig entry = CacheConfig.load(adRequest.getPosId());
                ThreadUtils.runOnUiThread(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        CacheDebugLog.logEntry(entry);
                    }
                });
                CacheStrategy strategy;
                // Example: with isAvailable false and an enabled config naming strategy 2,
                // CacheLoader is picked, while isAvailable true always picks key 0, NetworkLoader.
                if (!isAvailable(CacheStrategyManager.this)
                    && (entry.isDefault() || entry.isEnable())) {
                	// 检查未命中且配置为默认或开启时按配置选择策略，否则使用 0 号策略
                    strategy = (CacheStrategy) getStrategies(CacheStrategyManager.this).get(entry.getStrategy());
                } else {
                    strategy = (CacheStrategy) getStrategies(CacheStrategyManager.this).get(0);
                }
                // Only a config-chosen number can miss, because key 0 is always present;
                // TemplateDeduper at key 1 is then used.
                if (strategy == null) {
                    strategy = (CacheStrategy) getStrategies(CacheStrategyManager.this).get(1);
                }
                RequestInterceptor requestInterceptor = adRequest.getRequestInterceptor();
                if (requestInterceptor != null) {
                    strategy.getName();
                    requestInterceptor.onStrategySelected();
                }
                // Tagging, scene reporting and the request run in this order on the same
                // background task, so the strategy receives a request whose tag is already set.
                dispatchRequest(CacheStrategyManager.this, adRequest, strategy);
                SceneReporter.reportSceneMessage(adRequest.sceneInfo.adScene, adRequest.getReportParam());
                strategy.request(adRequest);
            }
        });
    }

    public static boolean isAvailable(CacheStrategyManager manager) {
        return isClassAvailable();
    }

    /**
     * Picks one of three tags by strategy name: the hash comparisons screen names before equals.
     * Each of the two known names gets its own tag, and any other name leaves c at 65535 and gets
     * the fallback tag.
     */
    private static void applyStrategyScene(AdRequest adRequest, CacheStrategy strategy) {
        String name = strategy.getName();
        char c = 65535;
        int hashCode = name.hashCode();
        if (hashCode != -1324266411) {
            if (hashCode == 1058438662 && name.equals(Decryptor.decrypt(new byte[]{}, 83))){
                c = 0;
            }
        } else if (name.equals(StringDecoder.decode(new byte[]{}, 198))) {
            c = 1;
        }
        if (c == 0) {
            adRequest.setStrategyTag(StringDecoder.decode(new byte[]{}, 116));
        } else if (c != 1) {
            adRequest.setStrategyTag(StringDecoder.decode(new byte[]{}, 154));
        } else {
            adRequest.setStrategyTag(Decryptor.decrypt(new byte[]{}, 147));
        }
    }
}
