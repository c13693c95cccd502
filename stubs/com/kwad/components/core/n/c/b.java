// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.components.core.n.c;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class b extends BaseJsonModel {
    public String PZ;
    public long Qa;
    public long Qb;
    public long Qc;
    public String Qd;
}
