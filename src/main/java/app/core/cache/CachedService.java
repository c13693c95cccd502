package app.core.cache;

/** Marker interface of the cached service that the router hands out. */
public interface CachedService {
}
