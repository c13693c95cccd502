/*
 * Collects values by int key in a SparseArray; build then freezes a copy into an anonymous
 * ValueSet whose typed reads all go through objectValue. Every put method stores into the same
 * array and returns this for chaining. Reads unwrap a ValueGetter once, and answer null, or 0 for
 * ints, when the key is missing or the type does not match.
 */
package shaded.bridge.proto.values.model.builder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

/**
 * Builds the {@link ValueSet} the ad bridges hand to the SDK: values by int key, read back typed;
 * a {@link ValueSet.ValueGetter} is read through its get().
 */
public class ValueSetBuilder {
    /**
     * Shared with the caller when passed to the protected constructor directly; only from clones
     * it first.
     */
    private final SparseArray<Object> values;

    protected ValueSetBuilder(SparseArray<Object> values) {
        this.values = values;
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(new SparseArray<>());
    }

    public static ValueSetBuilder from(SparseArray<Object> values) {
        return new ValueSetBuilder(values == null ? new SparseArray<>() : values.clone());
    }

    public ValueSetBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        return put(key, value);
    }

    public ValueSetBuilder putString(int key, String value) {
        return put(key, value);
    }

    public ValueSetBuilder putInt(int key, int value) {
        return put(key, value);
    }

    public ValueSetBuilder putBoolean(int key, boolean value) {
        return put(key, value);
    }

    public ValueSet build() {
        // Copying here means puts made after build never change a ValueSet already handed out, and
        // one builder can build several sets; sparseArray below returns this copy itself.
        final SparseArray<Object> snapshot = values.clone();
        return new ValueSet() {
            @Override
            public <T> T objectValue(int key, Class<T> cls) {
                Object value = snapshot.get(key);
                if (value instanceof ValueGetter) {
                    value = ((ValueGetter) value).get();
                }
                // For example, a key holding the Integer 5 read as String gives null rather than a
                // ClassCastException.
                return cls.isInstance(value) ? cls.cast(value) : null;
            }

            @Override
            public int intValue(int key) {
                Integer value = objectValue(key, Integer.class);
                // A missing key and a stored 0 both read as 0. putInt boxes to Integer, which
                // matches this lookup, but a Long stored through put would also read as 0.
                return value == null ? 0 : value;
            }

            @Override
            public String stringValue(int key) {
                return objectValue(key, String.class);
            }

            @Override
            public SparseArray<Object> sparseArray() {
                return snapshot;
            }
        };
    }
}
