// Stand-in for the Kuaishou ad SDK's wrapper of the MSA OAID SDK (outside code). That SDK is not bundled with this
// app, so the wrapper reports no support and answers nothing.
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper {
    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    private OADIDSDKHelper() {
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
