// Stand-in for the Kuaishou ad SDK's reflection helpers (outside code): load classes, make instances, read and
// write fields and call methods by name; each returns null (or false) when the target is not there.
package com.kwad.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Class<?> forName(String className) {
        return loadClass(className, ReflectUtils.class.getClassLoader());
    }

    public static Class<?> loadClass(String className, ClassLoader loader) {
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        try {
            return Class.forName(className, false, loader);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean classExists(String className) {
        return forName(className) != null;
    }

    public static Object newInstance(Class<?> type) {
        return newInstanceWithArgs(type);
    }

    public static Object newInstance(String className) {
        Class<?> type = forName(className);
        return type == null ? null : newInstanceWithArgs(type);
    }

    public static Object newInstanceByClassName(String className, Object... args) {
        Class<?> type = forName(className);
        return type == null ? null : newInstanceWithArgs(type, args);
    }

    public static Object newInstanceWithArgs(Class<?> type, Object... args) {
        if (type == null) {
            return null;
        }
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (accepts(constructor.getParameterTypes(), args)) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(args);
                } catch (Throwable e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object invoke(Object target, String name, Object... args) {
        return callMethod(target, name, args);
    }

    // Calls an instance method, or a static one when the target is a Class.
    public static Object callMethod(Object target, String name, Object... args) {
        if (target == null || TextUtils.isEmpty(name)) {
            return null;
        }
        boolean isStatic = target instanceof Class;
        Class<?> type = isStatic ? (Class<?>) target : target.getClass();
        Method method = findMethod(type, name, args);
        if (method == null) {
            return null;
        }
        try {
            method.setAccessible(true);
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : target, args);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object callStaticMethod(Class<?> type, String name, Object... args) {
        return type == null ? null : callMethod(type, name, args);
    }

    public static Object invokeStatic(String className, String name, Object... args) {
        return callStaticMethod(forName(className), name, args);
    }

    public static Object getField(Object target, String name) {
        return getFieldValue(target, name);
    }

    // A static field of the named class.
    public static Object getField(String className, String name) {
        Class<?> type = forName(className);
        Field field = type == null ? null : findField(type, name);
        try {
            return field == null ? null : field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object getFieldValue(Object target, String name) {
        Field field = target == null ? null : findField(target.getClass(), name);
        try {
            return field == null ? null : field.get(target);
        } catch (Throwable e) {
            return null;
        }
    }

    // A field declared by the named class (or by the target's class when no class is named).
    public static Object getValue(Object target, String className, String name) {
        if (target == null) {
            return null;
        }
        Class<?> type = TextUtils.isEmpty(className) ? target.getClass() : forName(className);
        Field field = type == null ? null : findField(type, name);
        try {
            return field == null ? null : field.get(target);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean setField(Object target, String name, Object value) {
        return setFieldValue(target, name, value);
    }

    public static boolean setFieldValue(Object target, String name, Object value) {
        Field field = target == null ? null : findField(target.getClass(), name);
        if (field == null) {
            return false;
        }
        try {
            field.set(target, value);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static Context getApplicationContext() {
        Object app = invokeStatic("android.app.ActivityThread", "currentApplication");
        return app instanceof Context ? (Context) app : null;
    }

    private static Field findField(Class<?> type, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            try {
                Field field = t.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    private static Method findMethod(Class<?> type, String name, Object[] args) {
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            for (Method method : t.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, Object[] args) {
        int count = args == null ? 0 : args.length;
        if (types.length != count) {
            return false;
        }
        for (int i = 0; i < count; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return Character.class;
    }
}
