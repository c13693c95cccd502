// Stand-in for the Kuaishou ad SDK's download-tips dialog content (outside code): the layout
// ksad_download_tips_web_card with its web view, run by AdDownloadTipsPresenter for the dialog's ad and page (the
// config's URL); the page's calls go through the presenter's JS bridge. The change listener is the dialog's.
package com.kwad.components.core.downloadtips;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.R;

public final class DialogContentView extends FrameLayout {
    private final AdDownloadTipsPresenter presenter = new AdDownloadTipsPresenter();
    private ChangeListener changeListener;

    public interface ChangeListener {
        void onClose();
    }

    public DialogContentView(Context context, AdDialog dialog, AdDialog.Config config) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ksad_download_tips_web_card, this, true);
        BasePresenter.DialogParams params = new BasePresenter.DialogParams();
        params.dialog = dialog;
        params.config = config;
        params.mAdTemplate = config.adTemplate;
        params.mRootContainer = this;
        params.mApkDownloadHelper = new ApkDownloadHelper();
        presenter.create(this);
        presenter.bind(params);
    }

    public void setChangeListener(ChangeListener listener) {
        changeListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.unbind();
        presenter.destroy();
    }
}
