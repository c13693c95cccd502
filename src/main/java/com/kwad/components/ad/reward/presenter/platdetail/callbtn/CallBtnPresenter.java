/*
 * Reveals a call button once video playback reaches a time read from the ad template, and reports
 * button clicks as ad clicks. onCreate must run first to find the button. onBind then reads the
 * threshold and registers a progress listener on the shared video controller. Each progress tick
 * is checked against the threshold, and the first tick that passes shows the button and posts an
 * action to the caller context. onUnbind removes the listener and hides the button.
 */
package com.kwad.components.ad.reward.presenter.platdetail.callbtn;

import android.view.View;
import android.widget.TextView;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.video.VideoProgressListener;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.utils.BackgroundTask;
import com.strings.decode.StringDecoder;

import app.crypto2.Decryptor;

public final class CallBtnPresenter extends BasePresenter implements View.OnClickListener {
    /**
     * Threshold from the ad template, set on each bind and compared with the second progress
     * argument.
     */
    private long showThreshold;

    private com.kwad.components.core.download.apk.ApkDownloadHelper mApkDownloadHelper;
    private TextView callButton;

    private VideoProgressListener mediaPlayListener = new VideoProgressListener() {
        @Override
        public final void onMediaPlayProgress(long j, long j2) {
            // Only the second progress value is checked; the first is ignored.
            CallBtnPresenter.this.checkShowButton(j2);
        }
    };

    private void checkShowButton(long j) {
        if (j >= this.showThreshold) {

            showCallButton();
        }
    }

    private void showCallButton() {
        // 0 is View.VISIBLE, so later ticks do nothing and the text, listener and posted action
        // are applied once per bind.
        if (callButton.getVisibility() == 0) return;
        String dY = AdTemplateHelper.getCallButtonText(this.mAdTemplate);
        callButton.setText(dY);
        callButton.setVisibility(0);
        callButton.setOnClickListener(this);
        // The action runs on a later pass of the view's message queue, not inside the progress
        // callback.
        this.callButton.post(new BackgroundTask() {
            @Override
            public final void doTask() {
                CallBtnPresenter.this.performCallAction();
            }
        });
    }

    private void performCallAction() {
        mCallerContext.handleAction(StringDecoder.decode(new byte[] {}, 93));
    }

    private void initPlayerListener() {
        mApkDownloadHelper = mCallerContext.mApkDownloadHelper;
        this.showThreshold = AdTemplateHelper.getCallButtonShowTime(mAdTemplate);
        mCallerContext.videoPlayController.addProgressListener(this.mediaPlayListener);
    }

    @Override
    public final void onBind() {
        super.onBind();
        initPlayerListener();
    }

    @Override
    public final void onClick(View view) {
        if (view == this.callButton) {
            mCallerContext.performAdClick(1, view.getContext(), 40, 1, mCallerContext.videoPlayController.getPlayDuration());
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.callButton = (TextView) findViewById(R.id.ksad_detail_call_btn);
        callButton.setContentDescription(Decryptor.decrypt2(new byte[] {}, 119));
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        mCallerContext.videoPlayController.removeProgressListener(this.mediaPlayListener);
        // 8 is View.GONE, which lets showCallButton run again after the next bind.
        this.callButton.setVisibility(8);
    }
}
