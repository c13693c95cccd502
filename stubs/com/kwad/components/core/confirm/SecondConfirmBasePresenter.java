// Stand-in for the Kuaishou ad SDK's second-confirm presenter base (outside code): on bind it takes the dialog's data
// (the click to confirm and the dialog) and the clicked ad's info, then calls onBindData().
package com.kwad.components.core.confirm;

import android.app.DialogFragment;

import com.kwad.components.core.ad.launch.AdActionLauncher;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

public class SecondConfirmBasePresenter extends Presenter {
    protected CallerContext callerContext;
    protected AdInfo mAdInfo;

    public static final class CallerContext {
        public final AdActionLauncher.Builder clickParams;
        public final DialogFragment dialog;

        public CallerContext(AdActionLauncher.Builder clickParams, DialogFragment dialog) {
            this.clickParams = clickParams;
            this.dialog = dialog;
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        callerContext = (CallerContext) getCallerContext();
        mAdInfo = AdTemplateHelper2.getAdInfo(callerContext.clickParams.getAdTemplate());
        onBindData();
    }

    public void onBindData() {
    }
}
