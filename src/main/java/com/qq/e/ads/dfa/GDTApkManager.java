/*
 * Wraps a delegate supplied by the plugin's factory for loading and installing GDT APKs. init
 * checks the app id, context and environment, then fetches the factory on a background executor
 * and posts back to the main thread to create the delegate with the listener. Until that
 * main-thread step finishes, loadGDTApk calls are only counted, and the step replays them once the
 * delegate exists. startInstall forwards to the delegate only after it has been created.
 */
package com.qq.e.ads.dfa;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.ComponentChecker;
import com.qq.e.comm.managers.GlobalManager;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.strings.decoder.StringDecoder;

import java.util.concurrent.atomic.AtomicInteger;

public class GDTApkManager {
        public Context context; 
        public boolean initialized = false;
        
        public boolean ready = false;
        
        // Number of loadGDTApk calls made before the delegate was ready.
        public AtomicInteger pendingLoadCount = new AtomicInteger(0);
        
        public DFA gdtApkDelegate;

        /**
         * Initializes at once only when the global manager is already initialized; otherwise the
         * object stays uninitialized and loadGDTApk does nothing.
         */
        public GDTApkManager(Context context, final IGDTApkListener listener) {
                 if(GlobalManager.getInstance().isInitialized()) {
                        init(context, GlobalManager.getInstance().getAppId(), listener);
                }
        }
        
        public final void init(Context context, String appId, final IGDTApkListener listener) {
                // Rejects a null context or an empty or null app id before the manager is marked
                // initialized.
                if (TextUtils.isEmpty(appId) || context == null) {
                        GDTLogger.e(StringDecoder.decode(new byte[]{}, 244));
                        return;
                }
                if (!ComponentChecker.verifyEnvironment(context)) {
                        GDTLogger.e(StringDecoder.decode(new byte[]{}, 67));
                        return;
                }
                
                // initialized is set before the delegate is created asynchronously, so loads
                // requested in the meantime are counted instead of dropped.
                initialized = true;
                this.context = context;
                GlobalManager.executor.execute(new Runnable() {
                        
                        @Override
                        public void run() {
                                try {
                                        // The factory is fetched off the main thread, while the
                                        // delegate itself is built on the main looper.
                                        final POFactory f = GlobalManager.getInstance().getPluginManager().getPOFactory();
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                                                @Override
                                                public void run() {
                                                        try {
                                                                // A null factory leaves gdtApkDelegate null; the
                                                                // finally block still sets ready, so later
                                                                // loadGDTApk calls log an error and return.
                                                                if (f != null) {
                                                                        gdtApkDelegate = GlobalManager.getInstance()
                                                                                        .getPluginManager().getPOFactory()
                                                                                        .getGDTApkDelegate(listener);
                                                                        ready = true;
                                                                        // getAndDecrement replays each counted load: with a
                                                                        // count of 2 it returns 2 and then 1, calling
                                                                        // loadGDTApk twice, and stops when it returns 0.
                                                                        // Because ready is already true, those calls go
                                                                        // straight to the delegate.
                                                                        while (pendingLoadCount.getAndDecrement() > 0) {
                                                                                loadGDTApk();
                                                                        }
                                                                }
                                                        } catch (Throwable e) {
                                                                GDTLogger.e(StringDecoder.decode(new byte[]{}, 37), e);
                                                        } finally {
                                                                // ready becomes true even when delegate creation
                                                                // throws, so later loads are no longer counted after
                                                                // a failure.
                                                                ready = true;
                                                        }
                                                }
                                                
                                        });
                                } catch (Throwable e) {
                                        GDTLogger.e(StringDecoder.decode(new byte[]{}, 202), e);
                                }

                        }
                });
        }
        public final void loadGDTApk() {
                // Calls made before a successful init are ignored without logging.
                if (!initialized) {
                        return ;
                }
                // While the main-thread step has not run yet, the request is only counted for
                // later replay.
                if (!ready) {
                        pendingLoadCount.incrementAndGet();
                } else {
                        if (gdtApkDelegate == null) {
                                GDTLogger.e(StringDecoder.decode(new byte[]{}, 143));
                                return ;
                        }
                        gdtApkDelegate.loadGDTApk();
                }
                return ;
        }

        public final void startInstall(GDTApk apk) {
                // Installation is skipped without logging when no delegate was created.
                if (gdtApkDelegate != null) {
                        gdtApkDelegate.startInstall(context, apk);
                }
        }
}
