/* Stand-in for the Pangle (CSJ) mediation value helper (no registry serves the SDK): typed reads, and Function calls routed to applyFunction by the id at key -99999987. */
package com.bytedance.sdk.openadsdk.mediation.helper;

import android.util.SparseArray;

import java.util.function.Function;

public abstract class ValueHelper implements Function<SparseArray<Object>, Object> {
    public static final int KEY_FUNCTION_ID = -99999987;
    public static final int KEY_RETURN_CLASS = -99999985;

    @SuppressWarnings("unchecked")
    public static <T> T objectValue(Object value, Class<T> cls, T defaultValue) {
        if (value == null || cls == null) return defaultValue;
        return cls.isInstance(value) ? (T) value : defaultValue;
    }

    public abstract <T> T applyFunction(int id, SparseArray<Object> params, Class<T> cls);

    @Override
    public Object apply(SparseArray<Object> params) {
        if (params == null) return null;
        Integer id = objectValue(params.get(KEY_FUNCTION_ID), Integer.class, null);
        Class<?> cls = objectValue(params.get(KEY_RETURN_CLASS), Class.class, Object.class);
        return id == null ? null : applyFunction(id, params, cls);
    }
}
