// Stand-in for the Kuaishou ad SDK's template-engine component type (outside code), registered once the engine runs.
package com.kwad.components.core.offline.compo.tk;

public interface TkComponents {
}
