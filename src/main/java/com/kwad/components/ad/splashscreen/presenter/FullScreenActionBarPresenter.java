/*
 * Shows or hides the full-screen splash action bar when the presenter is bound, and turns taps on
 * it into ad clicks. onCreate must run before onBind, because onBind uses the view looked up
 * there. onBind reads the ad template from the caller context and caches whether card jumps are
 * enabled. It then hands the bar to a CardBindHelper with this presenter as listener, so
 * onViewClick forwards a tap only when that cached flag was true.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.view.View;

import com.kwad.components.ad.splashscreen.SplashUtils;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.helper.AdTemplateInfoHelper;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.widget.CardBindHelper;
import com.kwad.sdk.widget.ViewClickListener;

import app.crypto2.Decryptor;

public final class FullScreenActionBarPresenter extends BaseSplashPresenter implements ViewClickListener {
    private View actionBarView;
    private boolean canJump;

    @Override
    public final void onBind() {
        super.onBind();
        if (callerContext == null) {
            return;
        }
        canJump = AdTemplateHelper.isCardJumpEnabled(((AdPresenterModel) callerContext).mAdTemplate);
        boolean shouldShowActionBar = SplashUtils.shouldShowActionBar(
                AdTemplateInfoHelper.getAdInfo(((AdPresenterModel) callerContext).mAdTemplate));
        // 0 and 8 are View.VISIBLE and View.GONE, so the bar takes no layout space at all when the
        // ad info says not to show it.
        actionBarView.setVisibility(shouldShowActionBar ? 0 : 8);
        if (shouldShowActionBar) {
            new CardBindHelper(actionBarView.getContext(), actionBarView, this);
        }
    }

    /**
     * Unlike onViewClick, this path does not check canJump and passes a different numeric
     * argument.
     */
    public final void onClick(View clickView) {
        callerContext.performAdClick(1, clickView.getContext(), 53, 2);
    }

    @Override
    public final void onViewClick(View clickView) {
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 115),
                Decryptor.decrypt(new byte[]{}, 235) + canJump);
        if (!canJump) {
            return;
        }
        callerContext.performAdClick(1, clickView.getContext(), 153, 2);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        actionBarView = findViewById(R.id.ksad_splash_actionbar_full_screen);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
    }
}
