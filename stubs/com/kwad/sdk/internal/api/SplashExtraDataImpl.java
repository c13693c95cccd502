// Stand-in for a Kuaishou ad SDK model class (outside code): the fields its JSON converters read and write.
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;

public class SplashExtraDataImpl extends BaseJsonModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
