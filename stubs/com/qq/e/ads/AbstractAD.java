/* Stand-in for the Tencent GDT ad SDK base of its ad objects (no registry serves the SDK): it asks the plugin's factory for the delegate; with no plugin it reports "no ad". */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GlobalManager;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;

public abstract class AbstractAD<T> {
    protected T a_4;
    private boolean inited;
    private boolean ready;

    /** Creates the delegate for posId through the plugin's factory, or reports the error code. */
    protected final void a(Context context, String posId) {
        inited = true;
        GlobalManager gm = GlobalManager.getInstance();
        POFactory factory = gm.isInitialized() ? gm.getPluginManager().getPOFactory() : null;
        if (context == null || factory == null) {
            new Handler(Looper.getMainLooper()).post(() -> a(AdErrorConvertor.NO_AD));
            return;
        }
        a_4 = a(context, factory, gm.getAppId(), posId, null);
        ready = true;
        a(a_4);
    }

    protected abstract T a(Context context, POFactory factory, String appId, String posId, String extra);

    protected abstract void a(T delegate);

    protected abstract void b(int errorCode);

    protected final boolean a() { return inited; }

    protected final boolean b() { return ready; }

    protected final void a(String message) { GDTLogger.e(message); }

    protected final void a(int errorCode) { b(errorCode); }
}
