// Stand-in for the Kuaishou ad SDK's base ad video view (outside code): a layout holding the player view, a play
// button with its title and a network-error notice, with the state its subclasses read.
package com.kwad.components.core.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.components.core.video.listener.VideoPlayStateListener;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayView;

public class BaseVideoView extends RelativeLayout {
    protected final Context mContext;
    protected final AdTemplate mAdTemplate;
    protected final AdInfo mAdInfo;
    protected final VideoPlayView mVideoPlayer;
    protected final ImageView mPlayButton;
    protected final TextView mPlayTitle;
    protected final TextView mNetworkError;
    protected VideoPlayStateListener mPlayStateListener;
    protected boolean mManualPlay;
    protected boolean mForceAutoPlay;

    public BaseVideoView(Context context, AdTemplate adTemplate, VideoPlayView videoPlayView) {
        super(context);
        this.mContext = context;
        this.mAdTemplate = adTemplate;
        this.mAdInfo = AdTemplateHelper.getAdInfo(adTemplate);
        this.mVideoPlayer = videoPlayView;
        addView(videoPlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.mPlayButton = new ImageView(context);
        addView(this.mPlayButton);
        this.mPlayTitle = new TextView(context);
        addView(this.mPlayTitle);
        this.mNetworkError = new TextView(context);
        addView(this.mNetworkError);
        hidePlayButton();
        hideNetworkError();
    }

    public void startPlay() {
    }

    public void release() {
        mVideoPlayer.release();
    }

    // the view left the screen: playback pauses
    protected void handleInvisible() {
        mVideoPlayer.pause();
    }

    protected void showPlayButton() {
        mPlayButton.setVisibility(View.VISIBLE);
    }

    protected void hidePlayButton() {
        mPlayButton.setVisibility(View.GONE);
        mPlayTitle.setVisibility(View.GONE);
    }

    protected void showNetworkError() {
        mNetworkError.setVisibility(View.VISIBLE);
    }

    protected void hideNetworkError() {
        mNetworkError.setVisibility(View.GONE);
    }
}
