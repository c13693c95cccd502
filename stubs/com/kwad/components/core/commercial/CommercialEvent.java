// Stand-in for the Kuaishou ad SDK's commercial-log payload as the event loggers name it (outside code): the
// commercial payload (sdk.commercial.payload.CommercialEvent) under this name.
package com.kwad.components.core.commercial;

public class CommercialEvent extends com.kwad.sdk.commercial.payload.CommercialEvent<CommercialEvent> {
}
