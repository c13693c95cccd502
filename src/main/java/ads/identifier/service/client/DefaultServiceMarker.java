package ads.identifier.service.client;

/**
 * Default ServiceMarker implementation.
 */
public final class DefaultServiceMarker implements ServiceMarker {}
