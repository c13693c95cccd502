/* Stand-in for the Pangle (CSJ) SDK value set (no registry serves the SDK): typed reads from a SparseArray of values. */
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    /** A value computed when it is read. */
    interface ValueGetter {
        Object get();
    }

    <T> T objectValue(int key, Class<T> cls);

    int intValue(int key);

    String stringValue(int key);

    SparseArray<Object> sparseArray();
}
