// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.core.webview.preload.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class ResourceEntry extends BaseJsonModel {
    public int status;
    public String contentEncoding;
    public String mimeType;
    public String url;
    public ResourceExtra extra;

    // Set by the resource loader: the host the entry is served for and the file that holds it.
    public String host;
    public String filePath;
}
