/*
 * Declares static native entry points and keeps one static listener that native code reaches
 * through dispatchResult and notifyLoaded. setListener replaces any earlier listener, and with
 * none set both callbacks do nothing. This class loads no library, so by JNI rules the native
 * methods throw UnsatisfiedLinkError unless their library is loaded before the first call.
 */
package com.wellevio;

/**
 * Static bridge to native code, with a listener that receives native callbacks.
 */
public final class NativeBridge {

    /**
     * Public int constants 0 to 8. dispatchResult passes its code through unchecked, so values
     * outside this set reach the listener too.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;

    /**
     * A single static reference for the whole process: setting a new listener replaces the old
     * one, and null turns both callbacks off.
     */
    private static Callback2 listener;

    /**
     * The private constructor leaves only static members.
     */
    private NativeBridge() {}

    // ── Implemented in native code ───────────────────────────────────────────
    public static native void CvjW(int first, int second, int third);
    /**
     * JNI binds each native method to a symbol built from the package, class and method names and
     * the parameter types, so renaming any of them or changing a signature breaks the link at call
     * time.
     */
    public static native boolean ECiUPyLPoYVIno(String text);
    public static native void HABiKZKOE(int value);
    public static native int JVhFVD(String text);
    public static native boolean JioZosjYNbBGReTesErK(String text);
    public static native int JjTUGd();
    public static native boolean NrKBUn();
    public static native void OXVCsgQlFAjbkrnnkFRz();
    public static native void OvAPHDJP(String text);
    public static native String PJGPBSOIihzc(String text);
    public static native String QJCYEYgENhhwbkD(String text);
    public static native void QMDyoBtmOGikVxTx(int value);
    public static native boolean QoljBtVhwbJCbdHwuZSX();
    public static native boolean QyZiDk(String text);
    public static native boolean RIymHr();
    public static native String TPlGlMAVXzgXopdXH();
    public static native void UkIMaC(String text, int first, int second);
    public static native boolean VAPV(String text);
    public static native boolean isFlagged(String text);
    public static native void VEvd(int first, int second);
    public static native void VKhyLbCYpssPFrey(int value);
    public static native void YpWmYUva(int first, int second);
    public static native String YsKzElsiaO(String first, String second);
    public static native void ZUUT(boolean flag);
    public static native boolean ZXLhIsxdKf(String text);
    public static native boolean ZfKFTm(String text);
    public static native void ZkYoVjQKwCNEtTAg(String text);
    public static native int boQyrbLMZ(String text, int first, int second);
    public static native void cBZpYULr(String text);
    public static native void cjKdEF(int first, int second);
    public static native int cqxIKALnIqG(String text);
    public static native String fqLDMm(String text);
    public static native void gJufXgoUmqQhAYxAN();
    public static native void gPxjJN(int first, int second, int third, String text);
    public static native String hZeyENBZuizniHxXRY(String text);
    public static native void hjNdCd(int value);
    public static native void hjRqwI(int first, int second, int third);
    public static native void hwJIInZxlh(int value, String text);
    public static native void jNQJVsgZtzBxXWtiCnRz(String text);
    public static native int kqrHup();
    public static native void myIEF(String text);
    public static native void nMvDqPlGhIyoJ(String text);
    public static native boolean nygsY(String text, int value);
    public static native void oeJrws(String text);
    public static native void qKkNZDnajuHGpKwzsV(String text);
    public static native boolean qvrGLd(String first, String second);
    public static native String rptZtZyItGINNJyrnoZz(String text);
    public static native void tOtano(int first, int second);
    public static native void tcIoRpOnnfBhFykOPj(int first, int second, int third, String text, int fourth);
    public static native void uTtoIC();
    public static native String ueoiPU(String text, int first, int second, int third, int fourth, int fifth);
    public static native void uuzBJRnifFUsDsBDH(String text, int first, int second, int third, int fourth);
    public static native int vDQInDGp();
    public static native void wdtZfT();
    public static native boolean xKQJvSuVSWewcZKt(String text);
    public static native void xnKFVUCDZsOzMm();
    public static native void yqMDikEPpJGfPDX(String text);
    public static native int zWGNCj();
    public static native String zfUEHkAGwLAQCz(String text);
    // ─────────────────────────────────────────────────────────────────────────

    public static void setListener(Callback2 cb) {
        // Stores the reference as given; passing null disables both callbacks.
        listener = cb;
    }

    /** Forwards a result code to the registered listener, if any. */
    @SuppressWarnings("unused")
    public static void dispatchResult(int code) {
        // No Java caller is shown; native code that looks this method up by name breaks if it is
        // renamed or its signature changes.
        if (listener != null) listener.onResult(code);
    }

    /** Notifies the registered listener, if any, that loading has finished. */
    @SuppressWarnings("unused")
    public static void notifyLoaded() {
        // The same lookup-by-name rule as dispatchResult applies to this method.
        if (listener != null) listener.onLoaded();
    }

    /**
     * Both methods run on whatever thread calls dispatchResult or notifyLoaded, because no thread
     * switch happens here.
     */
    public interface Callback2 {
        void onResult(int code);
        void onLoaded();
    }
}
