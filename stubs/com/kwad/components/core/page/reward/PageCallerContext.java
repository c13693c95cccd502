// Stand-in for the Kuaishou ad SDK's landing-page data (outside code): what the landing page's presenters share, the
// ad whose page it shows, the page's title, URL and root view, who hears its back button and title-bar changes; a
// click on the title of the ad's own page (its main URL) counts as a click on the ad.
package com.kwad.components.core.page.reward;

import android.view.View;

import com.kwad.components.core.page.listener.PageBackListener;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class PageCallerContext {
    public AdTemplate mAdTemplate;
    public String mPageTitle;
    public String mPageUrl;
    public View mRootView;
    public PageBackListener mPageBackListener;
    public final List<TitleBarPresenter.TitleBarListener> mTitleBarListeners = new ArrayList<>();

    public void registerTitleBarListener(TitleBarPresenter.TitleBarListener listener) {
        mTitleBarListeners.add(listener);
    }

    public void performTitleClick(boolean isMainUrl, View view) {
        if (isMainUrl) {
            AdLogReporter.reportClick(mAdTemplate, 0);
        }
    }
}
