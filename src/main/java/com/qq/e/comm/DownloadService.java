/*
 * A service that hands its lifecycle callbacks to an SVSD delegate built by the global manager's
 * factory. Until that delegate exists, most callbacks are silently dropped, and onUnbind falls
 * back to the base class. A bind builds the delegate at once on the calling thread. A start
 * command starts a background load instead and queues the command. The queue is replayed on the
 * main thread before the delegate is published. The static entry point starts this service with a
 * fixed action and one extra.
 */
package com.qq.e.comm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.SVSD;
import com.qq.e.comm.util.GDTLogger;
import com.strings.codec.StringDecoder;

import java.util.LinkedList;

import app.crypto2.Decryptor;

public class DownloadService extends Service {
    /**
     * Stays null until ensureDelegate succeeds; every forwarding callback checks it and does
     * nothing while it is null.
     */
    public SVSD delegate;
    /**
     * Set once a background load is submitted, so later asynchronous calls return false instead of
     * submitting a second load.
     */
    public boolean delegateLoading = false;
    /**
     * Start commands that arrived before the delegate existed, replayed in arrival order by poll
     * once it loads.
     */
    public LinkedList<PendingCommand> pendingCommands = new LinkedList<>();

    public static class PendingCommand {
        public final Intent intent;
        public final int startId;
        public final int flags;

        /**
         * Takes flags before startId, the same order onStartCommand uses, so a replay passes them
         * straight through.
         */
        public PendingCommand(Intent intent, int flags2, int startId2) {
            this.intent = intent;
            this.flags = flags2;
            this.startId = startId2;
        }
    }

    @Override // android.app.Service
    public void onConfigurationChanged(Configuration newConfig) {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            svsd.onConfigurationChanged(newConfig);
        }
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            return svsd.onBind(intent);
        }
        String pkgName = intent.getStringExtra(StringDecoder.decrypt(new byte[]{}, 236));
        new StringBuilder().append(StringDecoder.decrypt(new byte[]{}, 73)).append(pkgName);
        // A bind needs an answer now, so the delegate is created synchronously; it returns null if
        // the extra is empty or creation fails.
        if (TextUtils.isEmpty(pkgName) || !ensureDelegate(true)) {
            return null;
        }
        return this.delegate.onBind(intent);
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            return svsd.onUnbind(intent);
        }
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public void onRebind(Intent intent) {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            svsd.onRebind(intent);
        }
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
    }

    @Override // android.app.Service
    public void onTrimMemory(int level) {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            svsd.onTrimMemory(level);
        }
    }

    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            svsd.onTaskRemoved(intent);
        }
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stops just this start id; 2 is START_NOT_STICKY, so the system will not restart the
        // service for this start.
        if (intent == null) {
            stopSelf(startId);
            return 2;
        } else if (TextUtils.isEmpty(intent.getStringExtra(Decryptor.decrypt2(new byte[]{}, 50)))) {
            GDTLogger.w(Decryptor.decrypt2(new byte[]{}, 109));
            return 2;
        } else if (ensureDelegate(false)) {
            return this.delegate.onStartCommand(intent, flags, startId);
        } else {
            // For example, two starts before loading finishes are both queued here and later
            // replayed in that order.
            this.pendingCommands.add(new PendingCommand(intent, flags, startId));
            return 2;
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            svsd.onDestroy();
        }
    }

    @Override // android.app.Service
    public void onLowMemory() {
        SVSD svsd = this.delegate;
        if (svsd != null) {
            svsd.onLowMemory();
        }
    }

    /**
     * Creates the delegate right away when sync is set; otherwise loads it in the background,
     * replays the queued start commands on the main thread and returns false meanwhile.
     */
    public final boolean ensureDelegate(boolean sync) {
        if (this.delegate != null) {
            return true;
        }
        final a globalManager = a.b();
        // When this check fails, nothing is loaded; a start command is still queued by its caller.
        if (!globalManager.d()) {
            return false;
        }
        if (sync) {
            try {
                // A null factory result fails on onCreate; the throw is caught and false returned,
                // leaving the delegate null.
                SVSD delegateLocal = globalManager.c().getPOFactory().getAPKDownloadServiceDelegate(this);
                this.delegate = delegateLocal;
                delegateLocal.onCreate();
                return true;
            } catch (Throwable e) {
                GDTLogger.w(Decryptor.decrypt2(new byte[]{}, 179), e);
                return false;
            }
        } else if (this.delegateLoading) {
            return false;
        } else {
            this.delegateLoading = true;
            // Built off the main thread; the caller always gets false for this call.
            a.g.submit(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    try {
                        final SVSD delegateLocal = globalManager.c().getPOFactory().getAPKDownloadServiceDelegate(DownloadService.this);
                        // Logs and returns without posting, so queued commands stay queued.
                        if (delegateLocal == null) {
                            GDTLogger.w(Decryptor.decrypt2(new byte[]{}, 254));
                            return;
                        }
                        // Service callbacks run on the main thread, so posting here keeps the
                        // queue and the delegate field on that one thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                delegateLocal.onCreate();
                                while (true) {
                                    PendingCommand pendingCommand = DownloadService.this.pendingCommands.poll();
                                    if (pendingCommand != null) {
                                        delegateLocal.onStartCommand(pendingCommand.intent, pendingCommand.flags, pendingCommand.startId);
                                    } else {
                                        // Published only once the queue is empty. No
                                        // onStartCommand can run during the drain, so a new
                                        // command is never added after the drain and then skipped.
                                        DownloadService.this.delegate = delegateLocal;
                                        return;
                                    }
                                }
                            }
                        });
                    } catch (Throwable error) {
                        GDTLogger.w(Decryptor.decrypt2(new byte[]{}, 167), error);
                    }
                }
            });
            return false;
        }
    }

    public static void enterAPPDownloadListPage(Context context) {
        // A null context is logged as an error and no intent is sent.
        if (context == null) {
            GDTLogger.e(StringDecoder.decrypt(new byte[]{}, 180));
            return;
        }
        Intent downloadList = new Intent(context, DownloadService.class);
        downloadList.putExtra(Decryptor.decrypt2(new byte[]{}, 166), a.b().a());
        downloadList.setAction(Decryptor.decrypt2(new byte[]{}, 145));
        context.startService(downloadList);
    }
}
