/*
 * Wraps a hybrid ad object obtained from a POFactory and forwards loadUrl calls to it. The
 * constructor stores the setting and listener before calling a, because the factory method reads
 * both fields. Either the ready callback a(HADI) or the error callback b(int) opens a one-count
 * latch, so an early loadUrl can wait on a background thread.
 */
package com.qq.e.ads.hybrid;

import android.content.Context;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.pi.HADI;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.AdErrorConvertor;
import com.qq.e.comm.util.GDTLogger;
import com.shield.text.StringDecoder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.crypto2.Decryptor;

public class HybridAD extends AbstractAD<HADI> implements HADI {
    public HybridADSetting adSetting;

    public HybridADListener adListener;

    /**
     * Further countDown calls after the first have no effect.
     */
    public CountDownLatch readyLatch = new CountDownLatch(1);

    public HybridAD(Context context, HybridADSetting adSetting, HybridADListener adListener) {
        this.adSetting = adSetting;
        this.adListener = adListener;
        a(context, StringDecoder.decode(new byte[]{}, 245));
    }

    @Override
    public HADI a(Context context, POFactory poFactory, String s, String s1, String s2) {
        return poFactory.getHybridAD(adSetting, adListener);
    }

    @Override
    public void a(HADI hadi) {
        readyLatch.countDown();
    }

    @Override
    public void b(int errorCode) {
        if (adListener != null) {
            adListener.onError(AdErrorConvertor.formatErrorCode(errorCode));
        }
        // Released on error too, so a waiting loadUrl thread stops waiting instead of sitting out
        // the full 30 seconds.
        readyLatch.countDown();
    }

    @Override
    public void loadUrl(final String url) {
        if (!a()) {
            return;
        }
        if (b()) {
            if (a_4 != null) {
                a_4.loadUrl(url);
            } else {
                a(Decryptor.decrypt(new byte[]{}, 150));
            }
        } else {
            // A new thread keeps the caller from blocking on the latch.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Wait up to 30 seconds for the ad to become ready
                        readyLatch.await(30, TimeUnit.SECONDS);
                        // The boolean from await is not used; checking state here covers a timeout
                        // and an error release alike.
                        if (!b() || null == a_4) {
                            GDTLogger.e(Decryptor.decrypt(new byte[]{}, 30));
                            a(2001);
                            return;
                        }
                        a_4.loadUrl(url);
                    } catch (InterruptedException e) {
                        GDTLogger.e(Decryptor.decrypt(new byte[]{}, 239));
                        a(2001);
                    }
                }
            }).start();
        }
    }
}
