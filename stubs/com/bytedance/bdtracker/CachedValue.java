/* Stand-in for the ByteDance AppLog lazily computed value (no registry serves the SDK): created once from the first call's arguments. */
package com.bytedance.bdtracker;

public abstract class CachedValue<T> {
    private volatile boolean made;
    private T value;

    protected abstract T create(Object... params);

    public synchronized T get(Object... params) {
        if (!made) {
            value = create(params);
            made = true;
        }
        return value;
    }
}
