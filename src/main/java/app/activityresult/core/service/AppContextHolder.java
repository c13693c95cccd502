/*
 * Maps each interface to the services registered for it, in registration order. of builds a
 * lightweight handle for one interface that reads that shared map. Writes and reads both lock on
 * the class, because the lists inside are plain ArrayLists.
 */
package app.activityresult.core.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The services the app registers, by the interface they serve. */
public final class AppContextHolder<T> {

    private static final Map<Class<?>, List<Object>> services = new ConcurrentHashMap<>();

    private final Class<T> function;

    private AppContextHolder(Class<T> function) {
        this.function = function;
    }

    public static <T> AppContextHolder<T> of(Class<T> function) {
        return new AppContextHolder<>(function);
    }

    /**
     * A second service for the same interface is appended, not swapped in, so duplicates are kept.
     */
    public static synchronized <T> void register(Class<T> function, T service) {
        List<Object> list = services.get(function);
        if (list == null) {
            list = new ArrayList<>();
            services.put(function, list);
        }
        list.add(service);
    }

    /** The first service registered for the interface, or null. */
    public T get() {
        List<T> all = getResults();
        return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings("unchecked")
    public List<T> getResults() {
        synchronized (AppContextHolder.class) {
            List<Object> list = services.get(function);
            // Copies under the lock, so callers iterate a snapshot that later registrations cannot
            // change.
            return list == null ? new ArrayList<>() : new ArrayList<>((List<T>) list);
        }
    }
}
