// Stand-in for the Kuaishou ad SDK's download-tips presenter base (outside code): a presenter whose bound data is the
// download-tips dialog's (DialogParams: the dialog, its config, the ad, the root view and the ad's download helper).
package com.kwad.components.core.downloadtips;

import android.view.ViewGroup;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class BasePresenter extends Presenter {
    protected DialogParams dialogParams;

    public static class DialogParams {
        public AdDialog dialog;
        public AdDialog.Config config;
        public AdTemplate mAdTemplate;
        public ViewGroup mRootContainer;
        public ApkDownloadHelper mApkDownloadHelper;
    }

    @Override
    public void onBind() {
        super.onBind();
        dialogParams = (DialogParams) getCallerContext();
    }
}
