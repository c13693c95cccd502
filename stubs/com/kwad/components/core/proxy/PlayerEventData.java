// Stand-in for the Kuaishou ad SDK's screen proxy (outside code): one open SDK screen, as its lifecycle listeners see it.
package com.kwad.components.core.proxy;

public class PlayerEventData {
}
