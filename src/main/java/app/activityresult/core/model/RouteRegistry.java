/*
 * Hands out one Binding per route-step class from a single process-wide instance. The first lookup
 * for a class makes a bare type-0 binding named after it, and later lookups share that binding.
 */
package app.activityresult.core.model;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The bindings of the route steps, by the step's class. */
public final class RouteRegistry {

    private static final RouteRegistry instance = new RouteRegistry();

    private final Map<Class<?>, Binding> bindings = new ConcurrentHashMap<>();

    private RouteRegistry() {
    }

    public static RouteRegistry create() {
        return instance;
    }

    public Binding get(Class<?> stepClass) {
        Binding binding = bindings.get(stepClass);
        if (binding == null) {
            binding = new Binding(0, stepClass.getName(), stepClass);
            // If two threads miss together, both build a binding, but putIfAbsent keeps only the
            // first and both callers return that one.
            Binding existing = bindings.putIfAbsent(stepClass, binding);
            if (existing != null) {
                binding = existing;
            }
        }
        return binding;
    }
}
