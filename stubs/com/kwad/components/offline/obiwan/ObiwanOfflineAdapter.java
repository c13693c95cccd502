// Stand-in for the Kuaishou ad SDK's host adapter of the log component (outside code): what the host hands the log
// plug-in when it starts it.
package com.kwad.components.offline.obiwan;

public class ObiwanOfflineAdapter {
}
