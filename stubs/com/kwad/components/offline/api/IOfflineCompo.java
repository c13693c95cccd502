// Stand-in for the Kuaishou ad SDK's offline component type (outside code): a part of the SDK that comes as a
// downloaded plug-in (the template engine, the log, the player) and is started with a host adapter of type T.
package com.kwad.components.offline.api;

public interface IOfflineCompo<T> {
}
