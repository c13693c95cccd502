/*
 * Builds the landing page title bar on bind: it picks a title, sends title and back clicks to the
 * caller context, and sets the starting visibility from ad template flags. It also registers a
 * listener on the caller context so later status codes can toggle the bar: 1 shows it and any
 * other value hides it. isMainUrl is worked out in onBind before setupTitleBar. It records whether
 * the page URL equals the ad's H5 URL, and it is passed along with each title click.
 */
package com.kwad.components.core.page.reward;

import android.text.TextUtils;
import android.view.View;

import com.kwad.components.core.page.listener.PageBackListener;
import com.kwad.components.core.titlebar.TitleBarHelper;
import com.kwad.components.core.titlebar.TitleInfo;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.helper.AdTemplateIdHelper;
import com.kwad.sdk.core.response.model.AdInfo;

import java.util.List;

import app.crypto2.Decryptor;

public final class TitleBarPresenter extends PagePresenter {

    /**
     * True when the page URL equals the ad's H5 URL; recomputed on every bind.
     */
    private boolean isMainUrl;

    private TitleBarHelper mTitleBarHelper;

    private void handleTitleClick(View view) {
        PageCallerContext callerContext = this.mCallerContext;
        // Title clicks check for a missing caller context; back clicks read it without that check.
        if (callerContext != null) {
            callerContext.performTitleClick(this.isMainUrl, view);
        }
    }

    private void handleBackClick(View view) {
        PageBackListener backListener = this.mCallerContext.mPageBackListener;
        if (backListener != null) {
            backListener.onPageBack();
        }
    }

    /**
     * Picks the title in this order: the explicit page title, then the install app label when a
     * first ad info exists, then the default.
     */
    private String getTitle() {
        String defaultTitle = Decryptor.decrypt2(new byte[]{}, 250);
        if (!TextUtils.isEmpty(this.mCallerContext.mPageTitle)) {
            return this.mCallerContext.mPageTitle;
        }
        List<AdInfo> list = this.mCallerContext.mAdTemplate.adInfoList;
        // An ad template with a null or empty adInfoList, or a null first entry, falls back to
        // defaultTitle.
        return (list == null || list.size() <= 0 || this.mCallerContext.mAdTemplate.adInfoList.get(0) == null) ? defaultTitle : AdInfoUtils.getInstallAppLabel(this.mCallerContext.mAdTemplate);
    }

    private void setupTitleBar() {
        this.mTitleBarHelper = new TitleBarHelper(this.mCallerContext.mRootView);
        this.mTitleBarHelper.setTitleInfo(new TitleInfo(getTitle()));
        this.mTitleBarHelper.setBackVisible(true);
        this.mTitleBarHelper.setClickListener(new TitleBarHelper.ClickListener() {
            @Override
            public final void onTitleClick(View view) {
                handleTitleClick(view);
            }

            @Override
            public final void onBackClick(View view) {
                handleBackClick(view);
            }
        });
        // The bar is visible if any of three holds: forced landing page jump, aggregate middle
        // page path enabled, or the ad info asks for the title bar; otherwise it is gone.
        mTitleBarHelper.getTitleBar().setVisibility((((this.mCallerContext.mAdTemplate.mIsForceJumpLandingPage || AdInfoUtils.isAggregateMiddlePageShowPathEnabled(this.mCallerContext.mAdTemplate)) || AdTemplateIdHelper.isTitleBarShown(AdTemplateHelper2.getAdInfo(this.mCallerContext.mAdTemplate))) ? 1 : 0) != 0 ? View.VISIBLE : View.GONE);
        this.mCallerContext.registerTitleBarListener(new TitleBarListener() {
            @Override
            public final void onStatusChanged(int statusCode) {
                // Status 1 shows the bar and every other code hides it, which overrides the
                // starting visibility.
                mTitleBarHelper.getTitleBar().setVisibility(statusCode == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Computed before setupTitleBar, and handleTitleClick reads it when a click happens.
        this.isMainUrl = TextUtils.equals(this.mCallerContext.mPageUrl, AdInfoUtils.getH5Url(AdTemplateHelper2.getAdInfo(this.mCallerContext.mAdTemplate)));
        setupTitleBar();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    public interface TitleBarListener {
        void onStatusChanged(int statusCode);
    }
}
