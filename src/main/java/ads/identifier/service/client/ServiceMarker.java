package ads.identifier.service.client;

/**
 * Marker interface, implemented by {@link DefaultServiceMarker}.
 */
public interface ServiceMarker {}
