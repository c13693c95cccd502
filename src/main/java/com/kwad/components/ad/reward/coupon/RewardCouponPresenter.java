/*
 * Shows a coupon dialog for a reward ad, anchored at the on-screen center of the coupon list view.
 * onBind must run first so that the ad template is stored. showDialog then reads the ad info and
 * finds the coupon list container in the root view. It posts the dialog only when coupons are
 * enabled and present and a center point is found. A coupon click inside the dialog comes back
 * through onCouponClick and is forwarded as an ad click through the caller context.
 */
package com.kwad.components.ad.reward.coupon;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.layout.ViewLayoutUtils;
import com.kwad.sdk.core.log.LogManager;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.kwad.sdk.utils.BackgroundTask;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class RewardCouponPresenter extends BasePresenter implements CouponDialogFragment.ClickListener {
    /**
     * Set inside the posted task once the dialog has been shown; after that, later showDialog
     * calls do nothing.
     */
    private boolean dialogShown = false;
    private AdTemplate mAdTemplate;

    /**
     * True only when config enables coupons for this ad, product info exists, and its coupon list
     * is non-empty.
     */
    private static boolean isCouponAvailable(AdInfo adInfo) {
        AdProductInfo adProductInfo = AdInfoUtils.getAdProductInfo(adInfo);
        return RewardConfig.isCouponEnabled(adInfo) && adProductInfo != null && !adProductInfo.isCouponListEmpty();
    }

    @Override
    public final void onBind() {
        super.onBind();
        this.mAdTemplate = ((AdPresenterModel) this.mCallerContext).mAdTemplate;
    }

    @Override
    public final void onCouponClick() {
        // Forwards the dialog's coupon click to the caller context as an ad click.
        this.mCallerContext.performAdClick(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        LogManager.debug(Decryptor.decrypt(new byte[]{}, 59), Decryptor.decrypt(new byte[]{}, 180) + this.dialogShown);
        if (!this.dialogShown) {
            AdInfo adInfo = AdTemplateHelper2.getAdInfo(this.mAdTemplate);
            ViewGroup viewGroup = (ViewGroup) this.mCallerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
            View view = viewGroup;
            if (view == null) {
                return;
            }
            // Anchors on the first child when the container has any, otherwise on the container
            // itself.
            if (viewGroup.getChildCount() > 0) {
                view = viewGroup.getChildAt(0);
            }
            // A null center stops the dialog from being shown at all.
            final int[] viewCenter = ViewLayoutUtils.getViewCenter(view);
            if (isCouponAvailable(adInfo) && viewCenter != null) {
                // View.post runs the task later on the UI thread; viewCenter is final so the task
                // can capture it.
                view.post(new BackgroundTask() {
                    @Override
                    public final void doTask() {
                        LogManager.debug(Decryptor.decrypt(new byte[]{}, 207), StringDecoder.decode(new byte[]{}, 17) + viewCenter[0] + Decryptor.decrypt(new byte[]{}, 24) + viewCenter[1]);
                        CouponDialogFragment.show(RewardCouponPresenter.this.getActivity(), RewardCouponPresenter.this.mAdTemplate, RewardCouponPresenter.this, viewCenter);
                        RewardCouponPresenter.this.dialogShown = true;
                    }
                });
            }
        }
    }
}
