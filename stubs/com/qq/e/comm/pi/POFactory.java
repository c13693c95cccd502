/* Stand-in for the Tencent GDT ad SDK plugin object factory (no registry serves the SDK; the plugin that implements it never loads). */
package com.qq.e.comm.pi;

import android.app.Service;

import com.qq.e.ads.dfa.IGDTApkListener;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;

public interface POFactory {
    HADI getHybridAD(HybridADSetting setting, HybridADListener listener);

    DFA getGDTApkDelegate(IGDTApkListener listener);

    SVSD getAPKDownloadServiceDelegate(Service service);
}
