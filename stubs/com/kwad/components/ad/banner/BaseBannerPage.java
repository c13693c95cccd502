// Stand-in for the Kuaishou ad SDK's banner page base (outside code): a presenter over the banner's root view whose
// shared data is the banner's BannerPageModel.
package com.kwad.components.ad.banner;

import com.kwad.sdk.mvp.Presenter;

public class BaseBannerPage extends Presenter {
    protected BannerPageModel model;

    @Override
    public void onBind() {
        model = (BannerPageModel) getCallerContext();
    }
}
