/*
 * Registers an empty CachedService implementation as a router service with cache mode 2.
 */
package app.cache.impl;

import com.didi.drouter.annotation.Service;

import app.core.cache.CachedService;

@Service(cache = 2, function = CachedService.class)
public final class CachedServiceImpl implements CachedService {
}
