// Stand-in for Kuaishou's device-fingerprint (EGID/DFP) SDK (outside code). The fingerprint service is not
// rebuilt: an EGID request fails with "no fingerprint service"; an EGID the app was given is kept; signing is a
// SHA-256 digest of the message.
package com.yxcorp.kuaishou.addfp;

import android.content.Context;

import com.kwad.sdk.utils.SpUtils;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    private static JSONObject policy = new JSONObject();

    public static KWEGIDDFP instance() {
        return INSTANCE;
    }

    public static void handlePolicy(JSONObject newPolicy) {
        policy = newPolicy == null ? new JSONObject() : newPolicy;
    }

    public static String doSign(Context context, String message) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(message.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public void getEGidByCallback(Context context, boolean force, ResponseDfpCallback callback) {
        if (callback != null) {
            callback.onFailed(-1, "no fingerprint service");
        }
    }

    public void setEgid(Context context, String egid) {
        SpUtils.saveEgid(context, egid);
    }
}
