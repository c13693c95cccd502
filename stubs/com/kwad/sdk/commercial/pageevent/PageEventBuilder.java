// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.commercial.pageevent;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class PageEventBuilder extends BaseJsonModel {
    public int status;
    public String url;
    public String openUrl;
    public String label;
    public String subtitle;
    public int kind;
    public int sourceType;
}
