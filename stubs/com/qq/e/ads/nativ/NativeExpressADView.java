/* Stand-in for the Tencent GDT ad SDK express ad view (no registry serves the SDK); the stand-in never hands one out. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.NoAd;

import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public interface BoundData {
        int getAdPatternType();
    }

    public NativeExpressADView(Context context) {
        super(context);
    }

    public BoundData getBoundData() { return () -> 0; }

    public void render() {
    }

    public void preloadVideo() {
    }

    public void destroy() {
        removeAllViews();
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public int getECPM() { return NoAd.NO_ECPM; }

    public String getECPMLevel() { return null; }

    public Map<String, Object> getExtraInfo() { return NoAd.extraInfo(); }

    public String getApkInfoUrl() { return null; }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
