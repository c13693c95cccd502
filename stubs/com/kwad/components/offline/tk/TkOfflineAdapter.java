// Stand-in for the Kuaishou ad SDK's host adapter of the template engine (outside code): what the host hands the
// engine plug-in when it starts it.
package com.kwad.components.offline.tk;

public class TkOfflineAdapter {
}
