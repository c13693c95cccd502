// Stand-in for the Kuaishou ad SDK's ad-load request under its other name (outside code): AdRequest.
package com.kwad.components.core.request.model;

public class AdLoadParams extends AdRequest {
    public static class Builder extends AdRequest.Builder {
    }
}
