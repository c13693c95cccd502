/* Stand-in for the Tencent GDT ad SDK native ad loader (no registry serves the SDK): it loads no ad and says so. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.NoAd;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        if (listener != null) NoAd.post(() -> listener.onNoAD(NoAd.error()));
    }
}
