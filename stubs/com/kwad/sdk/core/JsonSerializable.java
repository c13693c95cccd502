// Stand-in for the Kuaishou ad SDK's serializable-model marker (outside code): a JSON model.
package com.kwad.sdk.core;

public interface JsonSerializable extends JsonModel {
}
