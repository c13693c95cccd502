// Stand-in for the Kuaishou ad SDK's click info (outside code): the ad a click was on.
package com.kwad.components.core.click.handler;

import com.kwad.sdk.core.response.model.AdTemplate;

public class AdClickInfo {
    public final AdTemplate adTemplate;

    public AdClickInfo(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }
}
