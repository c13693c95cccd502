// Stand-in for a Kuaishou ad SDK component type under a short name (outside code): the optional component the
// native-ad loader looks up in the component registry (none is registered in this app).
package com.kwad.components.core.n.a.c;

public interface a {
}
