// Stand-in for the Kuaishou ad SDK's interface of a loaded ad object (outside code): it holds its ad template.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.core.response.model.AdTemplate;

public interface AdTemplateHolder {
    AdTemplate getAdTemplate();
}
