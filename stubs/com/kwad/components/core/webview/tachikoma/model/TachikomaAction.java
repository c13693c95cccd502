// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TachikomaAction extends BaseJsonModel {
    public String scriptUrl;
    public int actionType;
    public int actionTimeout;
    public String callback;
}
