/* Stand-in for the Tencent GDT ad SDK reward listener (no registry serves the SDK). */
package com.qq.e.ads.interstitial2;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
