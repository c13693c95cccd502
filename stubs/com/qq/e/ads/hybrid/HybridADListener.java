/* Stand-in for the Tencent GDT ad SDK hybrid-ad listener (no registry serves the SDK). */
package com.qq.e.ads.hybrid;

import com.qq.e.comm.util.AdError;

public interface HybridADListener {
    void onError(AdError error);
}
