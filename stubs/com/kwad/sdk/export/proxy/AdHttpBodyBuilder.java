// Stand-in for the Kuaishou ad SDK's request body source (outside code): writes its parts into a form.
package com.kwad.sdk.export.proxy;

public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
