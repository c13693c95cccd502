// Stand-in for the Kuaishou plug-in library's host class loader (outside code): the parent of a plug-in's class
// loader; it finds classes through the host's own dex class loader.
package com.kwad.library.plugin.loader;

import dalvik.system.BaseDexClassLoader;

public class HostClassLoader extends ClassLoader {
    private final BaseDexClassLoader host;

    public HostClassLoader(BaseDexClassLoader host) {
        super(host);
        this.host = host;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        return host.loadClass(name);
    }
}
