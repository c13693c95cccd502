/*
 * Gives ValueSetBuilder's two factories again under this subclass type, building on the protected
 * constructor, which keeps whatever array it is handed.
 */
package guard.values.proto.builder.core.impl;

import android.util.SparseArray;

import shaded.bridge.proto.values.model.builder.ValueSetBuilder;

/** The mediation config values' name for {@link ValueSetBuilder}. */
public class AppContextHolder extends ValueSetBuilder {
    private AppContextHolder(SparseArray<Object> values) {
        super(values);
    }

    public static AppContextHolder create() {
        return new AppContextHolder(new SparseArray<>());
    }

    public static AppContextHolder from(SparseArray<Object> values) {
        // Cloning means later puts or removes on the caller's array never reach this builder, and
        // null becomes an empty array.
        return new AppContextHolder(values == null ? new SparseArray<>() : values.clone());
    }
}
