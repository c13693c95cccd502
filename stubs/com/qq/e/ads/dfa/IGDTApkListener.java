/* Stand-in for the Tencent GDT ad SDK APK listener (no registry serves the SDK). */
package com.qq.e.ads.dfa;

import com.qq.e.comm.util.AdError;

public interface IGDTApkListener {
    void onApkLoad(GDTApk apk);

    void onError(AdError error);
}
