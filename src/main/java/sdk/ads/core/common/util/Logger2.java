package sdk.ads.core.common.util;

import android.util.Log;

import app.util2.LogUtils;

/** {@link LogUtils} under the name the web page uses, with its verbose level. */
public class Logger2 extends LogUtils {
    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }
}
