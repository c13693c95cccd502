/* Stand-in for the Tencent GDT ad SDK APK delegate (no registry serves the SDK). */
package com.qq.e.comm.pi;

import android.content.Context;

import com.qq.e.ads.dfa.GDTApk;

public interface DFA {
    void loadGDTApk();

    void startInstall(Context context, GDTApk apk);
}
