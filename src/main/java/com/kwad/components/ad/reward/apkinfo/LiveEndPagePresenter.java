/*
 * Shows the end page of a live stream inside a reward ad: the author's avatar and name, viewer and
 * like counts, the stream length, and a bottom title that can hold a reward countdown. bindView
 * inflates the landscape or portrait view stub and then looks up that layout's views into the
 * fields. bindData, updateLiveInfo and showCountdown write into those fields, so they depend on
 * bindView having run first; only showCountdown checks for a missing view. Taps on the two bottom
 * buttons go through onClick to the shared RewardPresenterContext's ad-click handler.
 */
package com.kwad.components.ad.reward.apkinfo;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.model.AdLiveEndResultData;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.info.AdLogBuilder;
import com.kwad.sdk.core.imageloader.KSImageLoader;
import com.kwad.sdk.core.response.helper.AdInfoUtils;
import com.kwad.sdk.core.response.helper.AdTemplateHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.strings.codec.StringDecoder;

import app.crypto2.Decryptor;

/**
 * Acts as its own click listener, so one onClick serves both bottom buttons.
 */
public final class LiveEndPagePresenter extends ViewStubPresenter implements View.OnClickListener {

    private ImageView authorIcon;
    private TextView authorName;
    private TextView bottomActionBtn;
    private TextView bottomDesBtn;
    private TextView bottomTitle;

    private TextView likePersonCount;
    /**
     * Shared reward state: it supplies the Context used for the orientation check, the
     * showRewardCountdown flag and the ad-click handler.
     */
    private RewardPresenterContext rewardPresenter;
    private TextView watchPersonCount;
    private TextView watchTime;

    public LiveEndPagePresenter(RewardPresenterContext rewardPresenterContext) {
        this.rewardPresenter = rewardPresenterContext;
    }

    /**
     * Returns early when no root view was inflated. Orientation 2 is
     * Configuration.ORIENTATION_LANDSCAPE and selects the _landscape ids, which matches the same
     * test bindView used to choose the stub.
     */
    private void initView() {
        if (rootView == null) {
            return;
        }
        int i = this.rewardPresenter.mContext.getResources().getConfiguration().orientation;
        if (2 == i) {
            this.authorIcon = this.rootView.findViewById(R.id.ksad_live_end_page_author_icon_landscape);
            this.authorName = this.rootView.findViewById(R.id.ksad_author_name_txt_landscape);
            this.watchPersonCount = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count_landscape);
            this.likePersonCount = this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count_landscape);
            this.watchTime = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time_landscape);
            this.bottomTitle = this.rootView.findViewById(R.id.ksad_live_end_bottom_title_landscape);
            this.bottomActionBtn = this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn_landscape);
            this.bottomDesBtn = this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn_landscape);
        } else {
            this.authorIcon = this.rootView.findViewById(R.id.ksad_live_end_page_author_icon);
            this.authorName = this.rootView.findViewById(R.id.ksad_author_name_txt);
            this.watchPersonCount = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_person_count);
            this.likePersonCount = this.rootView.findViewById(R.id.ksad_live_end_detail_like_person_count);
            this.watchTime = this.rootView.findViewById(R.id.ksad_live_end_detail_watch_time);
            this.bottomTitle = this.rootView.findViewById(R.id.ksad_live_end_bottom_title);
            this.bottomActionBtn = this.rootView.findViewById(R.id.ksad_live_end_bottom_action_btn);
            this.bottomDesBtn = this.rootView.findViewById(R.id.ksad_live_end_bottom_des_btn);
        }
        this.bottomActionBtn.setOnClickListener(this);
        this.bottomDesBtn.setOnClickListener(this);
    }

    /**
     * Needs the views that bindView found. The default avatar drawable is passed to the
     * circle-icon loader along with the advertiser's portrait URL.
     */
    private void bindAuthorInfo(AdTemplate adTemplate) {
        AdInfo el = AdTemplateHelper2.getAdInfo(adTemplate);
        Drawable drawable = this.authorIcon.getResources().getDrawable(R.drawable.ksad_ic_default_user_avatar);
        KSImageLoader.loadCircleIcon(this.authorIcon, AdInfoUtils.getAdvertiserPortraitUrl(el), drawable);
        this.authorName.setText(AdInfoUtils.getAdvertiserRawUserName(el));
    }

    // Hours are only shown when non-zero; they wrap at 24
    private static String formatDuration(long j) {
        // Worked example: j = 5,025,000 gives 1 hour, 83 % 60 = 23 minutes and 5025 % 60 = 45
        // seconds, so the three-value format is used; below one hour only minutes and seconds go
        // to the two-value format.
        long j2 = j / 3600000 % 24;
        long j3 = (j / 60000) % 60;
        long j4 = (j / 1000) % 60;
        return j2 > 0 ? String.format(Decryptor.decrypt(new byte[]{}, 30), Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j4)) : String.format(Decryptor.decrypt(new byte[]{}, 53), Long.valueOf(j3), Long.valueOf(j4));
    }


    /**
     * i is compared against zero only. A positive i with showRewardCountdown set gives a coloured
     * countdown, a positive i without it gives one fixed text, and zero or less gives another. The
     * null check covers calls made before bindView.
     */
    public final void showCountdown(int i) {
        TextView titleView = this.bottomTitle;
        if (titleView == null) {
            return;
        }
        if (i > 0) {
            if (this.rewardPresenter.showRewardCountdown) {
                String format = String.format(Decryptor.decrypt(new byte[]{}, 119), Integer.valueOf(i));
                SpannableString spannableString = new SpannableString(format);
                int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
                // Both span ends come from indexOf on decoded strings plus fixed offsets. Flag 18
                // is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
                spannableString.setSpan(new ForegroundColorSpan(color), Decryptor.decrypt(new byte[]{}, 109).indexOf(Decryptor.decrypt(new byte[]{}, 216)) + 3, StringDecoder.decode(new byte[]{}, 191).indexOf(StringDecoder.decode(new byte[]{}, 154)) + 1, 18);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                int length = format.length();
                // Colours the last two characters of the formatted text, so that text must be at
                // least two characters long.
                spannableString.setSpan(foregroundColorSpan, length - 2, length, 18);
                this.bottomTitle.setText(spannableString);
                return;
            }
            titleView.setText(StringDecoder.decode(new byte[]{}, 10));
        } else {
            titleView.setText(StringDecoder.decode(new byte[]{}, 1));
        }
    }

    @Override
    public final void bindData(AdTemplateProvider rVar) {
        // The base class binds its state first; the author views are then filled from the same
        // template.
        super.bindData(rVar);
        bindAuthorInfo(rVar.getAdTemplate());
    }

    /**
     * The stub and root ids must agree with the orientation branch in initView, or the lookups
     * search a layout that was never inflated.
     */
    public final void bindView(ViewGroup viewGroup) {
        if (2 == this.rewardPresenter.mContext.getResources().getConfiguration().orientation) {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub_landscape, R.id.ksad_live_end_page_layout_root_landscape);
        } else {
            super.inflateStub(viewGroup, R.id.ksad_reward_origin_live_end_page_stub, R.id.ksad_live_end_page_layout_root);
        }

        initView();
    }

    @Override
    public final void onClick(View view) {
        AdLogBuilder adLogBuilder = new AdLogBuilder();
        // Every click from this page sends a log builder whose play duration is 24.
        adLogBuilder.setPlayDuration(24);

        // Views are matched by equals against the stored buttons. The two calls differ only in the
        // third argument, and a view matching neither button sends no click.
        if (view.equals(this.bottomActionBtn)) {
            this.rewardPresenter.handleAdClick(2, view.getContext(), 38, 1, 0L, false, adLogBuilder);
        } else if (view.equals(this.bottomDesBtn)) {
            this.rewardPresenter.handleAdClick(2, view.getContext(), 37, 1, 0L, false, adLogBuilder);
        }
    }

    public final void updateLiveInfo(RewardPresenterContext rewardPresenterContext, AdLiveEndResultData.AdLivePushEndInfo adLivePushEndInfo, long j) {
        this.likePersonCount.setText(adLivePushEndInfo.mDisplayLikeUserCount);
        this.watchTime.setText(formatDuration(adLivePushEndInfo.mLiveDuration));
        this.watchPersonCount.setText(adLivePushEndInfo.mDisplayWatchingUserCount);
        // Reads the flag from the context passed in as an argument, not from the stored field.
        if (rewardPresenterContext.showRewardCountdown) {
            // Remaining seconds equal the reward time minus j, clamped at zero and divided by 1000
            // with truncation. For example, a reward time of 30000 and j = 12500 gives 17; any j
            // past the reward time gives 0.
            int max = (int) (Math.max(AdInfoUtils.getRewardTime(AdTemplateHelper2.getAdInfo(rewardPresenterContext.mAdTemplate)) - j, 0L) / 1000);
            String format = String.format(Decryptor.decrypt(new byte[]{}, 37), Integer.valueOf(max));
            SpannableString spannableString = new SpannableString(format);
            int color = getRootView().getResources().getColor(R.color.ksad_reward_main_color);
            spannableString.setSpan(new ForegroundColorSpan(color), StringDecoder.decode(new byte[]{}, 20).indexOf(StringDecoder.decode(new byte[]{}, 233)) + 3, StringDecoder.decode(new byte[]{}, 195).indexOf(StringDecoder.decode(new byte[]{}, 195)) + 1, 18);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            int length = format.length();
            spannableString.setSpan(foregroundColorSpan, length - 2, length, 18);
            this.bottomTitle.setText(spannableString);
        } else {
            // With the countdown off, the title gets one fixed text and no spans.
            this.bottomTitle.setText(StringDecoder.decode(new byte[]{}, 22));
        }
    }
}
