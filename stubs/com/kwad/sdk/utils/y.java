// Stand-in for the Kuaishou ad SDK's reflection helpers under their short name (outside code): ReflectUtils.
package com.kwad.sdk.utils;

public final class y {
    private y() {
    }

    public static Object a(Object target, String className, String fieldName) {
        return ReflectUtils.getValue(target, className, fieldName);
    }
}
