/*
 * Passes calls to native code through the native methods and routes responses back to Java through
 * one static listener, which onNativeResponse forwards to.
 */
package com.sdk.nativebridge;

import android.util.Log;

import com.shared.text.StringDecoder;

public class NativeBridge {

    public interface ResponseListener {
        void onResponse(int tag, String fromUserId, String str);
    }

    private static ResponseListener listener = null;

    public static native void pECZDUBSJtFYuNzP(int code, int value);

    public static native void aXqRbAMLA(int code, int value);

    public static native void YEOKoBKnYSMvheEZM(String first, String second, String third);

    public static native void mIqKCwWGexIM(String first, String second, String third);

    public static native void aiYnGiZgSEoXHtuftfBD(String value);

    public static native void NLoNLS(int code);

    public static native void VekqQPXbVfIhEiPISnvZ(String value);

    public static native void AjNWeC(String value);

    public static void onNativeResponse(int cmd, String sender, String data) {
        // Read once into a local, so a setListener call between the null check and the call cannot
        // make it null.
        ResponseListener listener = NativeBridge.listener;
        if (listener != null) {
            listener.onResponse(cmd, sender, data);
        } else {
            // With no listener the response is dropped after an error log.
            Log.e(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 25));
        }
    }

    public static void setListener(ResponseListener listener) {
        NativeBridge.listener = listener;
    }
}
