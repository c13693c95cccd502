// Stand-in for the Kuaishou ad SDK's wrapper of the MSA OAID SDK 2.5 (outside code). That SDK is not bundled with
// this app, so the wrapper reports no support and answers nothing.
package com.kwad.sdk.oaid;

import android.content.Context;

public final class OADIDSDKHelper25 {
    public interface OaidCallback25 {
        void onOaidResult(String oaid);
    }

    private OADIDSDKHelper25() {
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback25 callback) {
    }
}
