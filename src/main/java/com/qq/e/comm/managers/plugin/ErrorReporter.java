/*
 * Forwards exceptions to a static reporting method found by reflection from decrypted names;
 * report wraps the cause with a tagged message, and any failure there sets a shared flag that
 * silences later reports.
 */
package com.qq.e.comm.managers.plugin;

import java.lang.reflect.Method;

import app.crypto2.Decryptor;

public class ErrorReporter {
    public static Method reportMethod;
    public static boolean reportDisabled;

    public static void report(Throwable t, String from) {
        try {
            // The cause stays attached, so the reporting method receives the original stack trace.
            reportThrowable(new Exception(Decryptor.decrypt2(new byte[] {}, 62) + from, t));
        } catch (Throwable ignore) {
            // Stop reporting once the reflective call has failed
            reportDisabled = true;
        }
    }

    public static void reportThrowable(Throwable t) throws Throwable {
        if (reportDisabled) {
            return;
        }
        if (reportMethod == null) {
            // Resolve the static reporting method by reflection and cache it
            Class<?> ee = Class.forName(Decryptor.decrypt2(new byte[] {}, 234));
            Class<?>[] param = new Class[] { Throwable.class };// 所有参数
            reportMethod = ee.getDeclaredMethod(Decryptor.decrypt2(new byte[] {}, 95), param);
            reportMethod.setAccessible(true);
        }
        // The null receiver works only because the looked-up method is static and takes a single
        // Throwable.
        reportMethod.invoke(null, t);
    }
}
