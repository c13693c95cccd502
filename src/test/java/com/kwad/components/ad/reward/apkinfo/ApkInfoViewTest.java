/*
 * Builds by hand every view ApkInfoView looks up by id, binds an AdTemplate holding one AdInfo,
 * and taps the install action button. It then checks the name and description text, the tags view,
 * and what the action listener recorded. The install container holds both the action and start
 * buttons, mirroring the nesting the ids belong to.
 */
package com.kwad.components.ad.reward.apkinfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ad.widget.KsAppTagsView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.widget.KSRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The reward screen's app card shows the ad's app and hands a tap on its install button to the screen. */
@RunWith(RobolectricTestRunner.class)
public class ApkInfoViewTest {
    @Test
    public void cardShowsTheAppAndHandsOnTheInstallTap() {
        // A real activity gives the views a context with the SDK's resources.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        LinearLayout container = new LinearLayout(activity);
        // The container wraps the action and start buttons, so both are added to it rather than to
        // root.
        container.setId(R.id.ksad_reward_apk_info_install_container);
        Button action = new Button(activity);
        action.setId(R.id.ksad_reward_apk_info_install_action);
        Button start = new Button(activity);
        start.setId(R.id.ksad_reward_apk_info_install_start);
        container.addView(action);
        container.addView(start);
        root.addView(container);
        // Name and description are plain TextViews, made in a loop because they need nothing
        // beyond their ids.
        int[] ids = {R.id.ksad_reward_apk_info_name, R.id.ksad_reward_apk_info_desc};
        for (int id : ids) {
            TextView text = new TextView(activity);
            text.setId(id);
            root.addView(text);
        }
        ImageView icon = new ImageView(activity);
        icon.setId(R.id.ksad_reward_apk_info_icon);
        root.addView(icon);
        // The rating bar only has to exist under its id; the AdInfo sets no score.
        KSRatingBar score = new KSRatingBar(activity);
        score.setId(R.id.ksad_reward_apk_info_score);
        root.addView(score);
        KsAppTagsView tags = new KsAppTagsView(activity);
        tags.setId(R.id.ksad_reward_apk_info_tags);
        root.addView(tags);
        AdInfo info = new AdInfo();
        info.adBaseInfo = new AdInfo.AdBaseInfo();
        // These three fields are the only AdBaseInfo values set; the category is the single value
        // the tags view can show.
        info.adBaseInfo.appName = "Word Game";
        info.adBaseInfo.adDescription = "Find the words";
        info.adBaseInfo.appCategory = "Puzzle";
        // An empty advertiser object, so binding finds it non-null.
        info.advertiserInfo = new AdInfo.AdvertiserInfo();
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>(List.of(info));
        List<String> actions = new ArrayList<>();
        ApkInfoView card = new ApkInfoView(root);
        // Each action is recorded as "isClick:area", so the single expected tap reads "true:1".
        card.setActionListener((isClick, area) -> actions.add(isClick + ":" + area));

        // Binds with false as the second argument, before the click, so the button's listener is
        // already in place when it is pressed.
        card.bindData(template, false);
        // Only the action button is pressed; the start button is never clicked.
        action.performClick();

        assertEquals("Word Game", ((TextView) root.findViewById(R.id.ksad_reward_apk_info_name)).getText().toString());
        assertEquals("Find the words", ((TextView) root.findViewById(R.id.ksad_reward_apk_info_desc)).getText().toString());
        // The category yields exactly one child in the tags view, and the view is made visible.
        assertEquals(1, tags.getChildCount());
        assertEquals(View.VISIBLE, tags.getVisibility());
        // Exactly one recorded action: a click on area 1.
        assertEquals(List.of("true:1"), actions);
    }
}
