// Stand-in for the Kuaishou ad SDK's log component type (outside code), registered once the log component runs.
package com.kwad.components.core.offline.compo.obiwan;

public interface ObiwanComponents {
}
