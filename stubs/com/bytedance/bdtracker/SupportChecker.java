/* Stand-in for the ByteDance AppLog support check (no registry serves the SDK): checked once, then remembered. */
package com.bytedance.bdtracker;

public abstract class SupportChecker<T> {
    private volatile boolean checked;
    private T result;

    protected abstract T check(Object... params);

    public synchronized T run(Object... params) {
        if (!checked) {
            result = check(params);
            checked = true;
        }
        return result;
    }
}
