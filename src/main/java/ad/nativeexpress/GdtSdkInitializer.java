/*
 * Initializes the ad SDK at most once per process. The first call with a non-null app id registers
 * the application, starts the SDK asynchronously with a listener that only logs the result,
 * enables multi-process mode and sets a hostname verifier on the shared SSL socket factory. Every
 * call logs the app id and the current flag.
 */
package ad.nativeexpress;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.s.j.StringDecoder;

import ad.base.AdManager;
import app.crypto2.Decryptor;
import app.util2.LogUtils;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * GDT SDK 初始化助手
 */
public class GdtSdkInitializer {
    /**
     * Set to true once the start request has been issued, not when it succeeds, so a failed start
     * is not retried by later calls.
     */
    private static boolean initialized = false;


    public static void initSdk(String appId) {
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 189), Decryptor.decrypt(new byte[]{}, 39) + appId);
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 168), Decryptor.decrypt(new byte[]{}, 200) + initialized);
        // A null app id skips all setup and leaves the flag false, so a later call with an id can
        // still initialize.
        if (!initialized && appId != null) {
            GDTAdSdk.initWithoutStart(AdManager.getSharedInstance().getApplication(), appId);
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 102), StringDecoder.decode(new byte[]{}, 15));
                }

                @Override
                public void onStartFailed(Exception e) {
                    LogUtils.debugWithCause(StringDecoder.decode(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 45), e);
                }
            });
            // 多进程情景下使用
            MultiProcessFlag.setMultiProcess(true);
            SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            initialized = true;
        }
    }
}
