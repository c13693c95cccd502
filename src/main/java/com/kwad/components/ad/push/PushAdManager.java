/*
 * Decides when prefetched push ads may appear, by watching ad lifecycle events and player proxies.
 * When an ad opens it is tracked, and if it supports a due push ad a PushAdTask is created and
 * starts prefetching. When the ad closes, each task is told so it can arm its delayed show.
 * Dispatch is allowed only while no tracked ad has one of the blocking styles and no proxy is
 * alive. The last blocking ad closing, or the last proxy going away, triggers the tasks' push
 * checks.
 */
package com.kwad.components.ad.push;

import com.kwad.components.core.internal.api.AdLifecycleOwner;
import com.kwad.components.core.proxy.PlayerEventData;
import com.kwad.components.core.proxy.ProxyLifecycleAdapter;
import com.kwad.components.core.proxy.ProxyLifecycleManager;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.crypto2.Decryptor;

/**
 * Process-wide singleton that owns every PushAdTask and the gate they consult before showing a
 * dialog.
 */
public class PushAdManager implements com.kwad.components.core.internal.api.AdLifecycleListener {
    private static final Object lock = new Object();
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built manager to
     * other threads.
     */
    private static volatile PushAdManager instance;

    private Set<Integer> pushStyles = new HashSet<>();
    private List<PushAdTask> pushTasks = new ArrayList<>();
    /**
     * Weak keys let an open ad be collected without an explicit close; the value is only a
     * placeholder, so the map acts as a weak set.
     */
    private Map<AdLifecycleOwner, Object> trackedAds = new WeakHashMap<>();
    /**
     * Live player proxies reported by ProxyLifecycleManager; while any is present, canDispatchPush
     * returns false.
     */
    private Map<PlayerEventData, Object> proxyHolders = new WeakHashMap<>();

    private PushAdManager() {
        // The proxyListener field initializer runs before this constructor body, so the listener
        // is already built when it is registered here.
        ProxyLifecycleManager.getInstance().registerListener(proxyListener);

        // ad styles that hold the push ad back while one of them is tracked
        pushStyles.add(2);
        pushStyles.add(3);
        pushStyles.add(13);
        pushStyles.add(6);
    }

    private ProxyLifecycleAdapter proxyListener = new ProxyLifecycleAdapter() {
        @Override
        public final void onProxyCreated(PlayerEventData playerEventData) {
            super.onProxyCreated(playerEventData);
            // Keys are compared with equals and held weakly, so a proxy that is collected also
            // drops out of this set.
            proxyHolders.put(playerEventData, lock);
        }

        @Override
        public final void onProxyDestroyed(PlayerEventData playerEventData) {
            super.onProxyDestroyed(playerEventData);
            proxyHolders.remove(playerEventData);
            if (proxyHolders.isEmpty()) {
                // Dispatch runs only when the last proxy leaves; removing one of two proxies
                // dispatches nothing.
                dispatchPushTasks();
            }
        }

        @Override
        public final void onDestroyed(Object obj) {
            // The generic callbacks are routed to the typed ones, so a non-PlayerEventData
            // argument throws ClassCastException.
            onProxyDestroyed((PlayerEventData) obj);
        }

        @Override
        public final void onCreated(Object obj) {
            onProxyCreated((PlayerEventData) obj);
        }
    };

    private boolean isPushAdStyle(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return false;
        }
        int adStyle = adTemplate.adStyle;
        return pushStyles.contains(adStyle);
    }

    private void startTracking(AdLifecycleOwner adOwner) {
        // The ad is recorded before the support check, so a blocking-style ad holds pushes back
        // even when it makes no task of its own.
        trackedAds.put(adOwner, lock);
        if (isPushSupported(adOwner)) {
            PushAdTask pushAdTask = new PushAdTask(adOwner);
            pushAdTask.requestPushAd();
            pushTasks.add(pushAdTask);
        }
    }

    private void stopTracking(AdLifecycleOwner adOwner) {
        trackedAds.remove(adOwner);
        // Every task is notified; only the task whose template equals the closed ad's template
        // posts its delayed show.
        for (PushAdTask pushAdTask : pushTasks) {
            pushAdTask.scheduleForAd(adOwner);
        }
        // Closing an ad of a non-blocking style cannot lift the gate, so a dispatch is only tried
        // for blocking styles.
        if (isPushAdStyle(adOwner.getAdTemplate())) {
            dispatchPushTasks();
        }
    }

    public static PushAdManager getInstance() {
        if (instance == null) {
            synchronized (PushAdManager.class) {
                if (instance == null) {
                    instance = new PushAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized on the instance like canDispatchPush, so the check and the scheduling loop see
     * one consistent state.
     */
    private synchronized void dispatchPushTasks() {
        boolean canDispatchPush = canDispatchPush();
        LogManager.debug(Decryptor.decrypt2(new byte[]{}, 91),
                new StringBuilder(Decryptor.decrypt2(new byte[]{}, 96)).append(canDispatchPush).toString());
        
        if (canDispatchPush) {
            for (PushAdTask pushAdTask : pushTasks) {
                pushAdTask.schedulePushCheck();
            }
        }
    }

    /**
     * Both the owner's own flag and the push-due rule in the ad info must allow a push.
     */
    private static boolean isPushSupported(AdLifecycleOwner adOwner) {
        if (!adOwner.supportPushAd()) {
            return false;
        }
        return AdInfoUtils.isPushAdDue(AdTemplateHelper2.getAdInfo(adOwner.getAdTemplate()));
    }

    @Override
    public final void onAdOpen(AdLifecycleOwner adOwner) {
        startTracking(adOwner);
    }

    @Override
    public final void onAdClose(AdLifecycleOwner adOwner) {
        stopTracking(adOwner);
        // The manager stops listening once the ad closes; the owner must have been passed to
        // registerListener for onAdOpen to arrive.
        unregisterListener(adOwner);
    }

    public final synchronized boolean canDispatchPush() {
        // Example: one tracked ad of style 13 returns false at once; with only a style-1 ad
        // tracked and no proxies, true is returned.
        for (AdLifecycleOwner adOwner : trackedAds.keySet()) {
            if (isPushAdStyle(adOwner.getAdTemplate())) {
                return false;
            }
        }
        return proxyHolders.isEmpty();
    }

    public final void registerListener(AdLifecycleOwner adOwner) {
        if (adOwner != null) {
            adOwner.addLifecycleListener(this);
        }
    }

    public final void unregisterListener(AdLifecycleOwner adOwner) {
        if (adOwner != null) {
            adOwner.removeLifecycleListener(this);
        }
    }

    /**
     * Called from a shown dialog's close callback so the finished task is not scheduled again.
     */
    public final void removeTask(PushAdTask pushAdTask) {
        if (pushAdTask != null) {
            pushTasks.remove(pushAdTask);
        }
    }
}
