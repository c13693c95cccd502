// Stand-in for the Kuaishou ad SDK's host context (outside code): the host a screen runs in, only handed on here.
package com.kwad.components.core.host;

public class HostContext {
}
