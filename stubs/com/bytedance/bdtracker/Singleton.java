/* Stand-in for the ByteDance AppLog lazily created singleton (no registry serves the SDK). */
package com.bytedance.bdtracker;

public abstract class Singleton<T> extends CachedValue<T> {
}
