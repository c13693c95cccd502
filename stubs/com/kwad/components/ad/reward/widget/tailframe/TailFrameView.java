// Stand-in for the Kuaishou ad SDK's reward-video tail frame (outside code): shown when the video ends, it holds the
// ad's app name, an action button and a close button (a tap tells the action listener which), laid out in a row for a
// landscape screen or a horizontal video and in a column otherwise; once the reward is verified it says so.
package com.kwad.components.ad.reward.widget.tailframe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;

public class TailFrameView extends LinearLayout {
    private RewardPresenterContext callerContext;
    private TailFrameActionListener actionListener;
    private TextView titleView;
    private TextView rewardView;

    public TailFrameView(Context context) {
        this(context, null);
    }

    public TailFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallerContext(RewardPresenterContext callerContext) {
        this.callerContext = callerContext;
    }

    public void setActionListener(TailFrameActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void show(Context context, boolean defaultOrientation, boolean verticalVideo) {
        removeAllViews();
        setOrientation(defaultOrientation && verticalVideo ? VERTICAL : HORIZONTAL);
        titleView = new TextView(context);
        if (callerContext != null) {
            titleView.setText(AdInfoUtils.getAppName(AdTemplateHelper2.getAdInfo(callerContext.mAdTemplate)));
        }
        addView(titleView);
        rewardView = new TextView(context);
        rewardView.setText(R.string.ksad_tail_frame_rewarded);
        rewardView.setVisibility(GONE);
        addView(rewardView);
        addView(button(context, R.string.ksad_tail_frame_action, false));
        addView(button(context, R.string.ksad_tail_frame_close, true));
    }

    private Button button(Context context, int text, final boolean closeButton) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.onTailFrameAction(closeButton);
                }
            }
        });
        return button;
    }

    public void onRewardVerified() {
        if (rewardView != null) {
            rewardView.setVisibility(VISIBLE);
        }
    }

    public void destroy() {
        removeAllViews();
        actionListener = null;
    }
}
