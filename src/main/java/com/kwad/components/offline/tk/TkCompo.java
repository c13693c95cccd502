/*
 * Loads the Tk offline component through OfflineCompoLoader, times the load and passes the result
 * to registered TkLoadListener objects. initOffline records a static start time and starts init on
 * the shared instance. onCompoLoaded passes the component to initTk, which measures the delay
 * since that start and gives the component a TkCompo$1 callback. That callback sets the
 * initialized flag and calls dispatchLoadResult to walk the listener list. addListener reads the
 * same flag so that listeners arriving late are called at once.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.compo.tk.TkLoadListener;
import com.kwad.components.core.offline.init.OfflineCompoInitializer;
import com.kwad.components.core.offline.OfflineCompoLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.sdk.core.config2.AdConfigManager;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.StringDecoder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.crypto2.Decryptor;

public final class TkCompo extends OfflineCompoLoader {

    // Holds the single shared instance.
    public static final class Holder {
        private static final TkCompo INSTANCE = new TkCompo((byte) 0);

        public static TkCompo getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Copy-on-write lets notifyListeners iterate over a snapshot while other threads add or remove
     * listeners.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true by the success callback through getInitialized; addListener reads it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Static and rewritten on each initOffline call; it stays 0 if initTk runs first, which makes
     * sinceInit the raw elapsedRealtime.
     */
    private static long initElapsedTime;

    public TkCompo(byte unused) {
        this();
    }

    /**
     * Static accessor so the separate callback class can reach the private flag.
     */
    public static AtomicBoolean getInitialized(TkCompo compo) {
        return compo.initialized;
    }

    @InvokeBy(invokerClass = OfflineCompoInitializer.class, methodId = "initOC")
    public static void initOffline(Context context) {
        // Recorded before init starts, so sinceInit in initTk covers all loader work in between.
        initElapsedTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    public static void dispatchInitSuccess(TkCompo compo) {
        compo.reportPluginVersion();
    }

    public static TkCompo getInstance() {
        return Holder.getInstance();
    }

    @Override
    public final void onCompoLoaded(final Context context, boolean fromOffline, IOfflineCompo compo) {
        initTk(context, fromOffline, (ITkOfflineCompo) compo);
    }

    @Override
    public final String getTag() {
        return Decryptor.decrypt(new byte[]{}, 27);
    }

    @Override
    public final boolean isEnabled() {
        // Enabled whenever AdConfigManager.checkAllowed returns true, checked on each call.
        return AdConfigManager.checkAllowed();
    }

    @Override
    public final String getScene() {
        return Decryptor.decrypt(new byte[]{}, 171);
    }

    @Override
    public final String getPluginName() {
        return Decryptor.decrypt(new byte[]{}, 88);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 67);
    }

    @Override
    public final String getIdcHost() {
        return StringDecoder.decode(new byte[]{}, 180);
    }

    @Override
    public final String getPluginKey() {
        return StringDecoder.decode(new byte[]{}, 62);
    }

    @Override
    public final String getPluginExtra() {
        return StringDecoder.decode(new byte[]{}, 100);
    }

    @Override
    public final String getCompoClassName() {
        return Decryptor.decrypt(new byte[]{}, 17);
    }

    private TkCompo() {
    }

    public static void dispatchInitError(TkCompo compo, int errorCode) {
        compo.reportError(errorCode);
    }

    public static void dispatchLoadResult(TkCompo compo, int soSource, int offlineSource, long soLoadTime, long sinceInit) {
        compo.notifyListeners(soSource, offlineSource, soLoadTime, sinceInit);
    }

    private void initTk(final Context context, final boolean fromOffline, final ITkOfflineCompo compo) {
        final long startTime = SystemClock.elapsedRealtime();
        // For example, initOffline at 10000 ms and initTk at 10450 ms gives sinceInit = 450.
        final long sinceInit = SystemClock.elapsedRealtime() - initElapsedTime;
        // The values captured here are fixed in the callback, so later initOffline calls do not
        // change a pending report.
        compo.init(context, new TkOfflineAdapter(), new TkCompo$1(this, compo, fromOffline, startTime, sinceInit, context));
    }

    public final void removeListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        // Removal matches by equals; removing a listener that is not present has no effect.
        listeners.remove(listener);
    }

    private void notifyListeners(int soSource, int offlineSource, long soLoadTime, long sinceInit) {
        // Each listener runs in its own try, so one that throws does not stop the ones after it.
        for (TkLoadListener listener : listeners) {
            try {
                listener.onTkLoaded(soSource, offlineSource, soLoadTime, sinceInit);
            } catch (Throwable e) {
                ServiceProvider.reportSdkCaughtException(e);
            }
        }
    }

    public final void addListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // Listeners added after a successful init are told right away.
            if (initialized.get()) {
                // Late listeners get sources 1, 1 (not from network, not from offline) and zero
                // times. They are still added below, so any later dispatch reaches them too.
                listener.onTkLoaded(1, 1, 0, 0);
            }
            listeners.add(listener);
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
