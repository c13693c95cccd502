/*
 * Keeps a process-wide registry of one instance per subclass, created lazily on the first
 * getInstance call and shared by all later callers. Lookup, creation and insertion all happen
 * under one lock, so concurrent first requests for a type still yield one instance.
 */
package app.log.base;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** Base of the app's singletons: one instance per subclass, made on first request. */
public abstract class SingletonBase {

    private static final Map<Class<?>, SingletonBase> INSTANCES = new HashMap<>();

    public static SingletonBase getInstance(Class<? extends SingletonBase> type) {
        synchronized (INSTANCES) {
            SingletonBase instance = INSTANCES.get(type);
            if (instance == null) {
                try {
                    // setAccessible lets a private constructor be used; a subclass without a
                    // no-argument constructor fails here and surfaces as IllegalStateException
                    // naming the class.
                    Constructor<? extends SingletonBase> constructor = type.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(type.getName(), e);
                }
                INSTANCES.put(type, instance);
            }
            return instance;
        }
    }
}
