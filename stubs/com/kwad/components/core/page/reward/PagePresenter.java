// Stand-in for the Kuaishou ad SDK's landing-page presenter base (outside code): a presenter whose bound data is the
// landing page's (mCallerContext).
package com.kwad.components.core.page.reward;

import com.kwad.sdk.mvp.Presenter;

public class PagePresenter extends Presenter {
    protected PageCallerContext mCallerContext;

    @Override
    public void onBind() {
        super.onBind();
        mCallerContext = (PageCallerContext) getCallerContext();
    }
}
