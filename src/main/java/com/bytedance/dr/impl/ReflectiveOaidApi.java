/*
 * Loads a class by name once, creates an instance and resolves a one-argument Context method on
 * it. getOaid then calls that method reflectively to read the OAID. The three static fields are
 * shared by every instance, and support reports availability only when all three were set.
 */
package com.bytedance.dr.impl;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.StringConcat;
import com.bytedance.dr.OaidApi;
import com.strings.decoding.StringDecoder;

import java.lang.reflect.Method;

import app.crypto2.Decryptor;

public final class ReflectiveOaidApi implements OaidApi {
    public static Class<?> clazz;
    public static Object instance;
    public static Method idMethod;

    static {
        String className = StringDecoder.decrypt(new byte[]{}, 70);
        try {
            // The order matters for failure: if forName fails all three stay null, and if
            // getMethod fails clazz and instance are set but idMethod stays null.
            clazz = Class.forName(className);
            instance = clazz.newInstance();
            String idMethodName = StringDecoder.decrypt(new byte[]{}, 31);
            idMethod = clazz.getMethod(idMethodName, Context.class);
        } catch (Throwable t) {
            LoggerImpl.global().error(1, StringDecoder.decrypt(new byte[]{}, 156), t);
        }
    }

    @Override
    public Result getOaid(@NonNull Context context) {
        try {
            Result result = new Result();
            String oaid = null;
            Method method = idMethod;
            Object instance = ReflectiveOaidApi.instance;
            // When loading failed, the method is not invoked and a Result with a null oaid is
            // returned.
            if (instance != null && method != null) {
                try {
                    Object id = method.invoke(instance, context);
                    // A non-String return value throws ClassCastException here, which the inner
                    // catch swallows, leaving oaid null.
                    if (id != null) oaid = (String) id;
                } catch (Throwable t) {
                    // ignore
                }
            }
            result.oaid = oaid;
            return result;
        } catch (Throwable t) {
            // Only this outer path returns null instead of a Result.
            LoggerImpl.global().error(1, StringDecoder.decrypt(new byte[]{}, 28), t);
            return null;
        }
    }

    public static boolean isAvailable() {
        LoggerImpl.global().debug(StringConcat.builder(Decryptor.decrypt2(new byte[]{}, 11)).append(clazz != null && instance != null && idMethod != null).toString());
        return clazz != null && instance != null && idMethod != null;
    }

    @Override
    public String getName() {
        return Decryptor.decrypt2(
                new byte[]{},
                167);
    }

    @Override
    public boolean support(Context context) {
       return isAvailable();
    }
}
