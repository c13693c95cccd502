/*
 * Builds an ad whose conversion info has h5SecondConfirmationSwitch on and sends an ad click for
 * it through JsHandlerAdClick on a WebCardPresenter. It then finds the resulting DialogFragment in
 * the activity's fragment manager. clickWebCard checks that nothing was opened yet and returns the
 * showing dialog. The tests then press confirm or cancel, or recreate the activity and expect the
 * fragment to be gone.
 */
package com.kwad.components.core.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.webkit.WebView;

import com.kwad.components.core.webview.jshandler.JsHandlerAdClick;
import com.kwad.sdk.KsAdSdk;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardPresenter;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/**
 * A web card's ad click on an ad that asks for a second confirmation shows the confirm dialog first: its confirm
 * button opens the ad's page, its cancel button opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondConfirmDialogTest {
    private static final String PAGE = "https://ad.example/landing";
    private Activity activity;

    @Before
    public void setUp() {
        KsAdSdk.init(RuntimeEnvironment.getApplication(), "90010", "Demo app");
        activity = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Each call builds a fresh ad and card, so the returned dialog belongs to that click alone.
     */
    private Dialog clickWebCard() {
        AdInfo adInfo = new AdInfo();
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        adInfo.adConversionInfo = new AdInfo.AdConversionInfo();
        adInfo.adConversionInfo.h5Url = PAGE;
        adInfo.adConversionInfo.h5SecondConfirmationSwitch = true;
        AdTemplate template = new AdTemplate();
        template.adInfoList = new ArrayList<>();
        template.adInfoList.add(adInfo);
        WebCardPresenter card = new WebCardPresenter();
        card.webView = new WebView(activity);
        card.setAdTemplate(template);
        // Both callback outcomes are ignored; the effect is read from the fragment manager and the
        // started activities instead.
        new JsHandlerAdClick(card).invoke("{}", new ResponseCallback() {
            @Override
            public void onSuccess(com.kwad.sdk.core.JsonModel data) {
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // executePendingTransactions commits the dialog fragment at once and idling the looper
        // lets it show, so the lookup below finds it showing.
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // Nothing opens at the click itself; the page waits for the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        DialogFragment fragment = (DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        assertTrue(fragment.getDialog().isShowing());
        return fragment.getDialog();
    }

    @Test
    public void confirmOpensThePageAndCancelDoesNot() {
        Dialog dialog = clickWebCard();
        dialog.findViewById(R.id.ksad_second_confirm_ensure).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAGE, opened.getDataString());

        // Cancel is tested on a dialog from a second click; getNextStartedActivity above removed
        // the confirmed start, so null here means cancel started nothing.
        dialog = clickWebCard();
        dialog.findViewById(R.id.ksad_second_confirm_cancle).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void recreatedActivityDropsTheDialogItCannotRebuild() {
        // The controller is kept so the activity can be recreated, and the activity field points
        // at it so clickWebCard shows the dialog there.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        clickWebCard();
        // After recreate and an idle, the new activity's fragment manager holds no such fragment.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getFragmentManager().findFragmentByTag(""));
    }
}
