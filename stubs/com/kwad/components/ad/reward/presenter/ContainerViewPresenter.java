// Stand-in for a part of the Kuaishou ad SDK's own video screen (outside code): the screen's container view. The
// SDK's video screens are not rebuilt; this part binds to the screen and shows nothing.
package com.kwad.components.ad.reward.presenter;

import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdInfo;

public class ContainerViewPresenter extends BasePresenter {
    public ContainerViewPresenter(AdInfo adInfo, ViewGroup container) {
    }
}
