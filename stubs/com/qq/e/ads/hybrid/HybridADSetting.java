/* Stand-in for the Tencent GDT ad SDK hybrid-ad settings (no registry serves the SDK). */
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
