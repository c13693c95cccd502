/*
 * On end-card show, if the reward flow has not ended, puts the template's call-to-action text on
 * one of two buttons chosen by screen orientation, hides the other button, makes this presenter
 * the shown button's click listener and reports a show action. A click on either button goes to
 * AdClickHandler with no confirmation step. Only when that handler calls back does the presenter
 * log the click with touch coordinates and then notify the context's ad click listener. onCreate
 * must run before onEndCardShow and onUnbind, because it looks up the two buttons they use.
 */
package com.kwad.components.ad.reward.presenter.end;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.tracker.RewardTracker;
import com.kwad.components.core.ad.click.AdClickHandler;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.mvp.AdPresenterModel;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

public final class EndCallButtonPresenter extends BasePresenter implements View.OnClickListener, EndPresenterListener {
    private TextView leftCallButton;
    private TextView rightCallButton;

    private void reportCallClick() {
        // The log entry carries the root container's recorded touch coordinates and a fixed click
        // type of 39.
        AdLogBuilder b = new AdLogBuilder().setTouchCoords(this.mCallerContext.mRootContainer.getTouchCoords()).setClickType(39);
        RewardTracker.track(((AdPresenterModel) this.mCallerContext).mAdTemplate, StringDecoder.decode(new byte[]{}, 160), Decryptor.decode(new byte[]{}, 132), b, this.mCallerContext.mReportExtData);
    }

    private void notifyAdClick() {
        this.mCallerContext.mAdClickListener.onAdClicked();
    }

    private void reportShow() {
        // Runs at the end of every updateCallButtons call, so a show action is logged each time
        // the end card appears while the flow is still running.
        AdLogReporter.reportAction(this.mCallerContext.mAdTemplate, 17, this.mCallerContext.mReportExtData);
    }

    private void updateCallButtons() {
        String dZ = AdTemplateHelper.getCallButtonText(((AdPresenterModel) this.mCallerContext).mAdTemplate);
        // Portrait uses the left button, landscape the right one
        if (this.mCallerContext.mScreenOrientation == 1) {
            // Visibility 8 is View.GONE and 0 is View.VISIBLE; only the button being shown gets
            // this presenter as its click listener.
            this.rightCallButton.setVisibility(8);
            this.leftCallButton.setText(dZ);
            this.leftCallButton.setVisibility(0);
            this.leftCallButton.setOnClickListener(this);
        } else {
            // Every orientation value other than 1 lands here, so any non-portrait value uses the
            // right button.
            this.leftCallButton.setVisibility(8);
            this.rightCallButton.setText(dZ);
            this.rightCallButton.setVisibility(0);
            this.rightCallButton.setOnClickListener(this);
        }
        reportShow();
    }

    @Override
    public final void onBind() {
        super.onBind();
    }

    @Override
    public final void onEndCardShow() {
        // Once the flow is marked ended, neither button is updated and no show action is reported.
        if (this.mCallerContext.mIsEnded) {
            return;
        }
        updateCallButtons();
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.leftCallButton;
        // Both buttons share this listener, so the check only filters out views other than the two
        // buttons.
        if (view == textView || view == this.rightCallButton) {
            // setNeedConfirm(false) sends the click straight through; the callback logs first and
            // then notifies the outer listener, so the log is written before that listener reacts.
            AdClickHandler.handleClick(new AdClickHandler.Builder(view.getContext()).setAdTemplate(((AdPresenterModel) this.mCallerContext).mAdTemplate).setApkDownloadHelper(this.mCallerContext.mApkDownloadHelper).setNeedConfirm(false).setClickArea(1).setClickListener(new AdClickHandler.ClickListener() {
                @Override
                public final void onAdClicked() {
                    EndCallButtonPresenter.this.reportCallClick();
                    EndCallButtonPresenter.this.notifyAdClick();
                }
            }));
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Both lookups must succeed, since updateCallButtons and onUnbind use both fields without
        // null checks.
        this.leftCallButton = (TextView) findViewById(R.id.ksad_end_left_call_btn);
        this.rightCallButton = (TextView) findViewById(R.id.ksad_end_right_call_btn);
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Hiding both buttons resets the view, so neither button shows until the next end card
        // updates them.
        this.leftCallButton.setVisibility(8);
        this.rightCallButton.setVisibility(8);
    }
}
