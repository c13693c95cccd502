// Stand-in for the Kuaishou ad SDK's exception service interface (outside code).
package com.kwad.sdk.service.api;

public interface ExceptionService {
    void gatherException(Throwable throwable);
}
