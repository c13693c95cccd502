// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.m.a;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class a extends BaseJsonModel {
}
