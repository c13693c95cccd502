// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ResourceExtra extends BaseJsonModel {

    // The response headers the offline package gives for the resource.
    public String primaryValue;
    public String secondaryValue;
    public String tertiaryValue;
}
