/*
 * Init callback that TkCompo.initTk passes to the Tk component, carrying the start times and
 * offline source captured there. On error it forwards the code to TkCompo's error report. On
 * success it wraps and registers the component, marks the TkCompo as initialized, notifies its
 * load listeners, and sends a load report with timings. It then reports the plugin version and
 * subscribes a config listener that holds this callback and the wrapper.
 */
package com.kwad.components.offline.tk;

import android.content.Context;
import android.os.SystemClock;

import com.kwad.components.core.offline.compo.tk.TkComponents;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.PluginManager2;
import com.kwad.sdk.SdkInitTracker;
import com.kwad.sdk.components.ComponentsRegistry;
import com.kwad.sdk.service.ServiceProvider;
import com.strings.codec.StringDecoder;

public final class TkCompo$1 implements InitCallBack {
    public final TkCompo this$0;
    public final ITkOfflineCompo compo;
    public final boolean fromOffline;
    /**
     * elapsedRealtime taken just before compo.init, so elapsedRealtime minus this gives the
     * component's load duration.
     */
    public final long startTime;
    /**
     * Milliseconds from TkCompo.initOffline to the start of initTk.
     */
    public final long sinceInit;
    public final Context context;

    public TkCompo$1(final TkCompo this$0, final ITkOfflineCompo compo, final boolean fromOffline, final long startTime, final long sinceInit, final Context context) {
        this.this$0 = this$0;
        this.compo = compo;
        this.fromOffline = fromOffline;
        this.startTime = startTime;
        this.sinceInit = sinceInit;
        this.context = context;
    }

    @Override
    public final void onError(int errorCode) {
        TkCompo.dispatchInitError(this.this$0, errorCode);
    }

    @Override
    public final void onSuccess(boolean soFromNet) {
        try {
            TkComponentsImpl components = new TkComponentsImpl(this.compo);
            ComponentsRegistry.register(TkComponents.class, components);
            // Set before listeners are notified, so addListener calls newcomers immediately from
            // this point on.
            TkCompo.getInitialized(this.this$0).set(true);
            // Each flag is encoded as 2 for true and 1 for false; a library fetched from the
            // network and an offline component not from offline gives (2, 1).
            TkCompo.dispatchLoadResult(this.this$0, soFromNet ? 2 : 1, this.fromOffline ? 2 : 1,
                    SystemClock.elapsedRealtime() - this.startTime, this.sinceInit);
            // elapsedRealtime is read again for each timing, so the load time reported here can be
            // slightly larger than the one passed to listeners.
            TkLoggerReporter.get().reportTKSOLoad(StringDecoder.decode(new byte[]{}, 203),
                    new TKDownloadMsg().setDownloadState(3).setOfflineLoadTime(this.sinceInit)
                    .setSoLoadTime(SystemClock.elapsedRealtime() - this.startTime)
                    .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitTracker.getInstance().getInitStartTime())
                    .setThreadPoolCoreSize(PluginManager2.getInstance().getConfig().getThreadPoolCoreSize())
                    .setOfflineSource(this.fromOffline ? 2 : 1)
                    .setSoSource(soFromNet ? 2 : 1).toJson());

            TkCompo.dispatchInitSuccess(this.this$0);
            // Subscribed last, after every success report, with the same wrapper that was
            // registered.
            ConfigRequestManager.addListener(new TkCompo$1$1(this, components));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
