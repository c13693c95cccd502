/*
 * Drives ApkInfoPresenter through the install-and-return reward path on a Robolectric activity. It
 * initialises the SDK and sets rewardDelaySeconds to 0, then builds a root container holding the
 * stub that the presenter inflates the app card from. Installing the package and broadcasting
 * PACKAGE_ADDED is expected to mark the reward layer as shown-completed. Sending the app to the
 * background and bringing it back is then expected to verify the reward once. The delay is set to
 * 15 at the end, so later code does not run with a zero delay.
 */
package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewStub;
import android.widget.TextView;

import com.kwad.components.ad.reward.RewardPresenterContext;
import com.kwad.components.ad.reward.RewardView;
import com.kwad.components.ad.reward.config.RewardConfig;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.R;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.view.AdBaseFrameLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The reward screen's app card: installing the ad's app and coming back after the set delay earns the reward. */
@RunWith(RobolectricTestRunner.class)
public class ApkInfoPresenterTest {
    @Test
    public void installingTheAppAndReturningAfterTheDelayEarnsTheReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        KsAdSdk.init(app, "90010", "Demo app");
        // Class.forName initialises RewardConfig, so its static setup runs before the JSON below
        // is applied.
        Class.forName(RewardConfig.class.getName());
        // With a zero delay, any time spent in the background is enough, so the 5 ms sleep below
        // is sufficient.
        ConfigManager.updateFromJson(new JSONObject().put("rewardDelaySeconds", 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdBaseFrameLayout root = new AdBaseFrameLayout(activity);
        // The presenter looks up the root and the stub by these ids; the stub carries the app info
        // card layout to inflate.
        root.setId(R.id.ksad_root_container);
        ViewStub stub = new ViewStub(activity, R.layout.ksad_reward_apk_info_card);
        stub.setId(R.id.ksad_reward_apk_info_stub);
        root.addView(stub);
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        info.adBaseInfo.appName = "Word Game";
        info.adBaseInfo.appPackageName = "com.demo.words";
        info.advertiserInfo = new AdInfo.AdvertiserInfo();
        RewardPresenterContext screen = new RewardPresenterContext();
        screen.mContext = activity;
        screen.mRootContainer = root;
        screen.mAdTemplate = new AdTemplate();
        screen.mAdTemplate.adInfoList = new ArrayList<>(List.of(info));
        List<String> told = new ArrayList<>();
        screen.rewardView = new RewardView() {
            @Override
            public void onVideoSkipToEnd(long playedTime) {
            }

            @Override
            public void setSkippable(boolean skippable) {
            }

            @Override
            public void onRewardVerify() {
                told.add("reward");
            }
        };
        ApkInfoPresenter presenter = new ApkInfoPresenter();
        presenter.create(root);
        presenter.bind(screen);
        // Binding inflated the card and filled in the name from adBaseInfo.appName; nothing is
        // completed before installation.
        assertEquals("Word Game", ((TextView) root.findViewById(R.id.ksad_reward_apk_info_name)).getText().toString());
        assertFalse(screen.mRewardLayer.isShowCompleted());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.demo.words";
        // The shadow package manager has to know the package before the broadcast, so that the
        // install can be confirmed.
        shadowOf(app.getPackageManager()).installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.demo.words")));
        // Running the main looper delivers the queued PACKAGE_ADDED broadcast to its receivers.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.mRewardLayer.isShowCompleted());

        // Going to the background and returning after a short sleep makes the elapsed time
        // positive, which exceeds the zero delay.
        ApkInfoPresenter.onAppForegroundChanged(presenter, false);
        Thread.sleep(5);
        ApkInfoPresenter.onAppForegroundChanged(presenter, true);
        assertEquals(List.of("reward"), told);
        assertTrue(screen.mRewardLayer.isCompleted());
        // Unbinding releases the presenter's hooks on the shared app state.
        presenter.unbind();
        ConfigManager.updateFromJson(new JSONObject().put("rewardDelaySeconds", 15));
    }
}
