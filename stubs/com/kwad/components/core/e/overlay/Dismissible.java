// Stand-in for the Kuaishou ad SDK's interface of an overlay that can be closed (outside code).
package com.kwad.components.core.e.overlay;

public interface Dismissible {
    void dismiss();
}
