// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TemplateConfig extends BaseJsonModel {
    public String h5Url;
    public String h5Version;
    public String h5Checksum;
}
