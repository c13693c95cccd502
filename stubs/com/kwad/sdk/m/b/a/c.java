// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.m.b.a;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.List;

public class c extends BaseJsonModel {
    public int aHd;
    public List<com.kwad.sdk.m.b.a.b> aUG;
}
