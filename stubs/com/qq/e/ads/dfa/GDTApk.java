/* Stand-in for the Tencent GDT ad SDK APK record (no registry serves the SDK). */
package com.qq.e.ads.dfa;

public class GDTApk {
}
