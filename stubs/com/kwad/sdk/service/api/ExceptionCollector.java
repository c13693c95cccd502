// Stand-in for the Kuaishou ad SDK's exception collector service interface (outside code); the same service as
// ExceptionService under its other name.
package com.kwad.sdk.service.api;

public interface ExceptionCollector extends ExceptionService {
}
